/*
 * Mutable holder for a warning's visibility flag, resource id and message, built only through
 * newInstance. Its fluent show, hide and shown calls return the same object for chaining.
 */
package com.landaren.gcband.vo;

public final class Warn {
    /**
     * @return the isShown
     */
    public boolean isShown() {
        return isShown;
    }
    /**
     * @param isShown the isShown to set
     */
    public void setShown(boolean isShown) {
        this.isShown = isShown;
    }
    /**
     * @return the resId
     */
    public int getResId() {
        return resId;
    }
    /**
     * @param resId the resId to set
     */
    public void setResId(int resId) {
        this.resId = resId;
    }
    /**
     * @return the msg
     */
    public String getMsg() {
        return msg;
    }
    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns this so calls chain, e.g. Warn.newInstance(false, id, msg).show() yields a visible
     * Warn.
     */
    public Warn shown(boolean isShown) {
        this.isShown = isShown;
        return this;
    }

    public Warn show() {
        this.isShown = true;
        return this;
    }

    public Warn hide() {
        this.isShown = false;
        return this;
    }

    private boolean isShown;
    private int resId;
    /**
     * Starts as an empty string, but newInstance always overwrites it with its argument, which may
     * be null.
     */
    private String msg = "";


    public static final Companion Companion = new Companion();

    /**
     * Delegates to Companion.newInstance so both entry points build a Warn the same way.
     */
    public static Warn newInstance(boolean isShown, int resId, String msg) {
        return Companion.newInstance(isShown, resId, msg);
    }

    private Warn() {
    }

    public static final class Companion {
        private Companion() {

        }

        public final Warn newInstance(boolean isShown,
                                      int resId,
                                      String msg) {
            final Warn w = new Warn();
            w.setShown(isShown);
            w.setResId(resId);
            w.setMsg(msg);
            return w;
        }
    }
}
