package reader.core.base.common.account;

/** Plain stand-in for the sign-in service, which is not rebuilt here: nobody is signed in. */
public class AppSession {
    private static final AppSession INSTANCE = new AppSession();

    public static AppSession get() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return false;
    }
}
