/* Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: called members only; every load answers "no ad". */

package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String data) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
