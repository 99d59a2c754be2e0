package brademex;

/**
 * Only the type of BradeMexFakeTest's unused field.
 */
public class BradeMexRealDB {
}
