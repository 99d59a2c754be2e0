/*
 * Plain data object for the shared like-count document, with one int per menu id, each named
 * exactly like the ids MainActivity switches on and like the document's field names. Firestore's
 * toObject creates it through the public no-argument constructor and then fills each field through
 * its public setter, since the fields themselves are package-private. A field the document lacks
 * keeps Java's default of 0, and a document field with no matching setter is not copied.
 * MainActivity reads the values back only through the getters.
 */
package com.velraria.prankapp;

public class MainMenu_Likes {
    /**
     * Twenty counters, all starting at 0; renaming one breaks its match with both the document key
     * and the getter MainActivity calls, so all three must change together.
     */
    int menu_community, menu_kakaofish, menu_zaldetra, menu_breakphone, menu_bgmplay, menu_call_ghost, menu_fakekakao
            , menu_magiceye, menu_ghost_pic, menu_camerakidding, menu_search_keyword, menu_show_insct
            , menu_beforelife, menu_magic, menu_makecall, menu_makesound, menu_evsania, menu_tortenia,
            menu_brademex, menu_fakegame;

    /**
     * Firestore's object mapping needs a public no-argument constructor to create instances;
     * without it, toObject throws at runtime.
     */
    public MainMenu_Likes() {
    }

    /**
     * Takes all twenty counts by position, in the same order as the field declaration; because
     * every parameter is an int, swapping two arguments still compiles and assigns counts to the
     * wrong menus.
     */
    public MainMenu_Likes(int menu_community, int menu_kakaofish, int menu_zaldetra, int menu_breakphone, int menu_bgmplay, int menu_call_ghost, int menu_fakekakao, int menu_magiceye, int menu_ghost_pic, int menu_camerakidding, int menu_search_keyword, int menu_show_insct, int menu_beforelife, int menu_magic, int menu_makecall, int menu_makesound, int menu_evsania, int menu_tortenia, int menu_brademex, int menu_fakegame) {
        this.menu_community = menu_community;
        this.menu_kakaofish = menu_kakaofish;
        this.menu_zaldetra = menu_zaldetra;
        this.menu_breakphone = menu_breakphone;
        this.menu_bgmplay = menu_bgmplay;
        this.menu_call_ghost = menu_call_ghost;
        this.menu_fakekakao = menu_fakekakao;
        this.menu_magiceye = menu_magiceye;
        this.menu_ghost_pic = menu_ghost_pic;
        this.menu_camerakidding = menu_camerakidding;
        this.menu_search_keyword = menu_search_keyword;
        this.menu_show_insct = menu_show_insct;
        this.menu_beforelife = menu_beforelife;
        this.menu_magic = menu_magic;
        this.menu_makecall = menu_makecall;
        this.menu_makesound = menu_makesound;
        this.menu_evsania = menu_evsania;
        this.menu_tortenia = menu_tortenia;
        this.menu_brademex = menu_brademex;
        this.menu_fakegame = menu_fakegame;

    }

    /**
     * Each getter and setter pair exposes one counter: the setter is what the mapper uses to copy
     * the value from the document, and the getter is what MainActivity reads in its switch.
     */
    public int getMenu_community() {
        return menu_community;
    }

    public void setMenu_community(int menu_community) {
        this.menu_community = menu_community;
    }

    public int getMenu_kakaofish() {
        return menu_kakaofish;
    }

    public void setMenu_kakaofish(int menu_kakaofish) {
        this.menu_kakaofish = menu_kakaofish;
    }

    public int getMenu_zaldetra() {
        return menu_zaldetra;
    }

    public void setMenu_zaldetra(int menu_zaldetra) {
        this.menu_zaldetra = menu_zaldetra;
    }

    public int getMenu_breakphone() {
        return menu_breakphone;
    }

    public void setMenu_breakphone(int menu_breakphone) {
        this.menu_breakphone = menu_breakphone;
    }

    public int getMenu_bgmplay() {
        return menu_bgmplay;
    }

    public void setMenu_bgmplay(int menu_bgmplay) {
        this.menu_bgmplay = menu_bgmplay;
    }

    public int getMenu_call_ghost() {
        return menu_call_ghost;
    }

    public void setMenu_call_ghost(int menu_call_ghost) {
        this.menu_call_ghost = menu_call_ghost;
    }

    public int getMenu_fakekakao() {
        return menu_fakekakao;
    }

    public void setMenu_fakekakao(int menu_fakekakao) {
        this.menu_fakekakao = menu_fakekakao;
    }

    public int getMenu_magiceye() {
        return menu_magiceye;
    }

    public void setMenu_magiceye(int menu_magiceye) {
        this.menu_magiceye = menu_magiceye;
    }

    public int getMenu_ghost_pic() {
        return menu_ghost_pic;
    }

    public void setMenu_ghost_pic(int menu_ghost_pic) {
        this.menu_ghost_pic = menu_ghost_pic;
    }

    public int getMenu_camerakidding() {
        return menu_camerakidding;
    }

    public void setMenu_camerakidding(int menu_camerakidding) {
        this.menu_camerakidding = menu_camerakidding;
    }

    public int getMenu_search_keyword() {
        return menu_search_keyword;
    }

    public void setMenu_search_keyword(int menu_search_keyword) {
        this.menu_search_keyword = menu_search_keyword;
    }

    public int getMenu_show_insct() {
        return menu_show_insct;
    }

    public void setMenu_show_insct(int menu_show_insct) {
        this.menu_show_insct = menu_show_insct;
    }

    public int getMenu_beforelife() {
        return menu_beforelife;
    }

    public void setMenu_beforelife(int menu_beforelife) {
        this.menu_beforelife = menu_beforelife;
    }

    public int getMenu_magic() {
        return menu_magic;
    }

    public void setMenu_magic(int menu_magic) {
        this.menu_magic = menu_magic;
    }

    public int getMenu_makecall() {
        return menu_makecall;
    }

    public void setMenu_makecall(int menu_makecall) {
        this.menu_makecall = menu_makecall;
    }

    public int getMenu_makesound() {
        return menu_makesound;
    }

    /**
     * Used only for logging.
     */
    @Override
    public String toString() {
        // Lists all twenty counters as name=value pairs in declaration order, for example
        // "menu_zaldetra=3".
        return "MainMenu_Likes{" +
                "menu_community=" + menu_community +
                ", menu_kakaofish=" + menu_kakaofish +
                ", menu_zaldetra=" + menu_zaldetra +
                ", menu_breakphone=" + menu_breakphone +
                ", menu_bgmplay=" + menu_bgmplay +
                ", menu_call_ghost=" + menu_call_ghost +
                ", menu_fakekakao=" + menu_fakekakao +
                ", menu_magiceye=" + menu_magiceye +
                ", menu_ghost_pic=" + menu_ghost_pic +
                ", menu_camerakidding=" + menu_camerakidding +
                ", menu_search_keyword=" + menu_search_keyword +
                ", menu_show_insct=" + menu_show_insct +
                ", menu_beforelife=" + menu_beforelife +
                ", menu_magic=" + menu_magic +
                ", menu_makecall=" + menu_makecall +
                ", menu_makesound=" + menu_makesound +
                ", menu_evsania=" + menu_evsania +
                ", menu_tortenia=" + menu_tortenia +
                ", menu_brademex=" + menu_brademex +
                ", menu_fakegame=" + menu_fakegame +
                '}';
    }

    /**
     * Setter for menu_makesound, placed apart from its getter by toString; the order of members
     * has no effect on the mapping.
     */
    public void setMenu_makesound(int menu_makesound) {
        this.menu_makesound = menu_makesound;
    }

    public int getMenu_evsania() {
        return menu_evsania;
    }

    public void setMenu_evsania(int menu_evsania) {
        this.menu_evsania = menu_evsania;
    }

    public int getMenu_tortenia() {
        return menu_tortenia;
    }

    public void setMenu_tortenia(int menu_tortenia) {
        this.menu_tortenia = menu_tortenia;
    }

    public int getMenu_brademex() {
        return menu_brademex;
    }

    public void setMenu_brademex(int menu_brademex) {
        this.menu_brademex = menu_brademex;
    }

    public int getMenu_fakegame() {
        return menu_fakegame;
    }

    public void setMenu_fakegame(int menu_fakegame) {
        this.menu_fakegame = menu_fakegame;
    }
}
