// Stand-in for a ShareSDK (share and sign-in service) platform: the service can't be had, so sharing and getting
// the user (sign-in) are refused through the listener's onError.
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** action codes reported to the listener: getting the user (sign-in), sharing */
    static final int ACTION_USER = 8;
    static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSso) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        refuse(ACTION_SHARE);
    }

    public void showUser(String account) {
        refuse(ACTION_USER);
    }

    private void refuse(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + ": share/sign-in service is not available"));
        }
    }

    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }
}
