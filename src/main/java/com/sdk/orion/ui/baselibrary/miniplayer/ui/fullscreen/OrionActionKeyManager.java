/*
 * Holds one process-wide set of eleven string keys for player actions, such as play, pause,
 * volume, next, loop modes, forward, backward and collect. Each key has a getter, a setter that
 * stores the given string as is, and a reset that restores the default. The single instance comes
 * from getInstance and is built in ProviderHolder's static initializer. The private constructor
 * stops other code from making more instances.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionActionKeyManager {


    /**
     * Marks a key as unset. Every key field starts with this value, and every reset method puts it
     * back.
     */
    private static final String DEFAULT_KEY = "-1";

    /**
     * The setters do no checking, so passing null makes the matching getter return null rather
     * than DEFAULT_KEY until that key is reset.
     */
    private String mKeyPlay = DEFAULT_KEY;
    private String mKeyPause = DEFAULT_KEY;
    private String mKeyVolume = DEFAULT_KEY;
    private String mKeyPrevious = DEFAULT_KEY;
    private String mKeyNext = DEFAULT_KEY;
    private String mKeyLoopSingle = DEFAULT_KEY;
    private String mKeyLoopOrder = DEFAULT_KEY;
    private String mKeyLoopRandom = DEFAULT_KEY;
    private String mKeyForward = DEFAULT_KEY;
    private String mKeyBackward = DEFAULT_KEY;
    private String mKeyCollect = DEFAULT_KEY;


    /**
     * The first call triggers ProviderHolder's class initialization, which creates the instance.
     * Every later call returns that same object.
     */
    public static OrionActionKeyManager getInstance() {
        AppMethodBeat.i(68884);
        OrionActionKeyManager manager = ProviderHolder.M_INSTANCE;
        AppMethodBeat.o(68884);
        return manager;
    }

    /**
     * The body is empty, so the field initializers alone give each key its default.
     */
    private OrionActionKeyManager() {

    }

    public String getKeyBackward() {
        return mKeyBackward;
    }

    public String getKeyCollect() {
        return mKeyCollect;
    }

    public String getKeyForward() {
        return mKeyForward;
    }

    public String getKeyLoopOrder() {
        return mKeyLoopOrder;
    }

    public String getKeyLoopRandom() {
        return mKeyLoopRandom;
    }

    public String getKeyLoopSingle() {
        return mKeyLoopSingle;
    }

    public String getKeyNext() {
        return mKeyNext;
    }

    public String getKeyPause() {
        return mKeyPause;
    }

    public String getKeyPlay() {
        return mKeyPlay;
    }

    public String getKeyPrevious() {
        return mKeyPrevious;
    }

    public String getKeyVolume() {
        return mKeyVolume;
    }

    /**
     * Each reset touches only its own key. Calling resetKeyBackward, for example, leaves the other
     * ten keys as they were.
     */
    public void resetKeyBackward() {
        this.mKeyBackward = DEFAULT_KEY;
    }

    public void resetKeyCollect() {
        this.mKeyCollect = DEFAULT_KEY;
    }

    public void resetKeyForward() {
        this.mKeyForward = DEFAULT_KEY;
    }

    public void resetKeyLoopOrder() {
        this.mKeyLoopOrder = DEFAULT_KEY;
    }

    public void resetKeyLoopRandom() {
        this.mKeyLoopRandom = DEFAULT_KEY;
    }

    public void resetKeyLoopSingle() {
        this.mKeyLoopSingle = DEFAULT_KEY;
    }

    public void resetKeyNext() {
        this.mKeyNext = DEFAULT_KEY;
    }

    public void resetKeyPause() {
        this.mKeyPause = DEFAULT_KEY;
    }

    public void resetKeyPlay() {
        this.mKeyPlay = DEFAULT_KEY;
    }

    public void resetKeyPrevious() {
        this.mKeyPrevious = DEFAULT_KEY;
    }

    public void resetKeyVolume() {
        this.mKeyVolume = DEFAULT_KEY;
    }

    /**
     * Overwrites any earlier value without comparison, so after two calls only the last string
     * remains.
     */
    public void setKeyBackward(String keyBackward) {
        mKeyBackward = keyBackward;
    }

    public void setKeyCollect(String keyCollect) {
        mKeyCollect = keyCollect;
    }

    public void setKeyForward(String keyForward) {
        mKeyForward = keyForward;
    }

    public void setKeyLoopOrder(String keyLoopOrder) {
        mKeyLoopOrder = keyLoopOrder;
    }

    public void setKeyLoopRandom(String keyLoopRandom) {
        mKeyLoopRandom = keyLoopRandom;
    }

    public void setKeyLoopSingle(String keyLoopSingle) {
        mKeyLoopSingle = keyLoopSingle;
    }

    public void setKeyNext(String keyNext) {
        mKeyNext = keyNext;
    }

    public void setKeyPause(String keyPause) {
        mKeyPause = keyPause;
    }

    public void setKeyPlay(String keyPlay) {
        mKeyPlay = keyPlay;
    }

    public void setKeyPrevious(String keyPrevious) {
        mKeyPrevious = keyPrevious;
    }

    public void setKeyVolume(String keyVolume) {
        mKeyVolume = keyVolume;
    }

    /**
     * The JVM initializes this nested class only when getInstance first reads M_INSTANCE. So the
     * manager is created lazily and once per class loader.
     */
    private static class ProviderHolder {
        private static final OrionActionKeyManager M_INSTANCE;

        static {
            AppMethodBeat.i(43255);
            M_INSTANCE = new OrionActionKeyManager();
            AppMethodBeat.o(43255);
        }
    }
}
