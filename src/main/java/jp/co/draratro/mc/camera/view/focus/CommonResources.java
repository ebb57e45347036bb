package jp.co.draratro.mc.camera.view.focus;

/**
 * A class defining resource IDs for focus indicators.
 */
public class CommonResources {
    public static final String TAG = "CommonResources";

    /**
     * These are literal ids rather than R references. They point at the intended drawables only
     * while they equal the app's generated resource ids.
     */
    public static class MultiIndicator {
        /**
         * Resource ID for normal indicator.
         */
        public static final int NORMAL = 2131231771;
        /**
         * Resource ID for fail indicator.
         */
        public static final int FAIL = 0;
    }

    public static class SingleIndicator {
        /**
         * Resource ID for normal indicator.
         */
        public static final int NORMAL = 2131230873;
        /**
         * Resource ID for normal on red indicator.
         */
        public static final int NORMAL_RED = 2131230872;
        /**
         * Resource ID for focusing indicator.
         */
        public static final int FOCUSING = 2131230873;
        /**
         * Resource ID for focusing indicator red.
         */
        public static final int FOCUSING_RED = 2131230872;
        /**
         * Resource ID for success indicator.
         */
        public static final int SUCCESS = 2131230870;
        /**
         * Resource ID for out of focus indicator.
         */
        public static final int OUT_OF_FOCUS = 2131230871;
        /**
         * Resource ID for fail indicator.
         */
        public static final int FAIL = 0;
    }

    /**
     * A class defining resource IDs for face indicator.
     */
    public static class FaceIndicator {
        /**
         * Resource ID for normal indicator.
         */
        public static final int NORMAL = 2131231772;
        /**
         * Resource ID for success indicator.
         */
        public static final int SUCCESS = 2131231773;
        /**
         * Resource ID for out of focus indicator.
         */
        public static final int OUT_OF_FOCUS = 2131231774;
        /**
         * Resource ID for priority indicator.
         */
        public static final int PRIORITY = 2131231775;
        /**
        * Resource ID for show invisible indicator.
        */
        public static final int INVISIBLE = 0;

        /**
        * Resource ID for show zero transparent indicator.
        */
        public static final int TRANSPARENT = 2131231472;
   }
    /**
     * All values except TRANSPARENT equal the SingleIndicator ones. Change both classes together
     * to keep touch and single indicators alike.
     */
    public static class TouchIndicator {
        /**
         * Resource ID for normal indicator.
         */
        public static final int NORMAL = 2131230873;
        /**
         * Resource ID for normal on red indicator.
         */
        public static final int NORMAL_RED = 2131230872;
        /**
         * Resource ID for focusing indicator.
         */
        public static final int FOCUSING = 2131230873;
        /**
         * Resource ID for focusing indicator red.
         */
        public static final int FOCUSING_RED = 2131230872;
        /**
         * Resource ID for success indicator.
         */
        public static final int SUCCESS = 2131230870;
        /**
         * Resource ID for out of focus indicator.
         */
        public static final int OUT_OF_FOCUS = 2131230871;
        /**
         * Resource ID for fail indicator.
         */
        public static final int FAIL = 0;
        /**
         * Resource ID for show zero transparent indicator.
         */
        public static final int TRANSPARENT = 0;
   }
}
