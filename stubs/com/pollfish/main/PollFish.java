// Stand-in for the Pollfish survey SDK, which no registry here serves: the survey service is not
// rebuilt, so initWith shows no survey and only keeps the activity it was given.
package com.pollfish.main;

import android.app.Activity;

public class PollFish {

    /**
     * The real Pollfish class exposes no such field; the stub adds it for tests.
     */
    public static Activity activity;

    public static class Params {
        public final String apiKey;

        Params(String apiKey) {
            this.apiKey = apiKey;
        }
    }

    public static class ParamsBuilder {
        private final String apiKey;

        public ParamsBuilder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Params build() {
            return new Params(apiKey);
        }
    }

    public static void initWith(Activity activity, Params params) {
        PollFish.activity = activity;
    }
}
