/*
 * Declares an empty public class with no fields or methods.
 */
package com.velraria.prankapp;

public class FullAdPackages {
}
