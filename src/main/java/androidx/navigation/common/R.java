package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    public static final int action;

    public static final int argType;

    public static final int destination;

    public static final int enterAnim;

    public static final int exitAnim;

    public static final int launchSingleTop;

    public static final int mimeType;

    public static final int nullable;

    public static final int popEnterAnim;

    public static final int popExitAnim;

    public static final int popUpTo;

    public static final int popUpToInclusive;

    public static final int popUpToSaveState;

    public static final int restoreState;

    public static final int route;

    public static final int startDestination;

    public static final int uri;

    static {
      action = 2130968578;
      argType = 2130968638;
      destination = 2130968971;
      enterAnim = 2130969025;
      exitAnim = 2130969035;
      launchSingleTop = 2130969229;
      mimeType = 2130969399;
      nullable = 2130969468;
      popEnterAnim = 2130969514;
      popExitAnim = 2130969515;
      popUpTo = 2130969516;
      popUpToInclusive = 2130969517;
      popUpToSaveState = 2130969518;
      restoreState = 2130969556;
      route = 2130969562;
      startDestination = 2130969649;
      uri = 2130969873;
    }

    private attr() {}
  }

  public static final class styleable {
    public static final int NavAction_android_id;

    public static final int NavAction_destination;

    public static final int NavAction_enterAnim;

    public static final int NavAction_exitAnim;

    public static final int NavAction_launchSingleTop;

    public static final int NavAction_popEnterAnim;

    public static final int NavAction_popExitAnim;

    public static final int NavAction_popUpTo;

    public static final int NavAction_popUpToInclusive;

    public static final int NavAction_popUpToSaveState;

    public static final int NavAction_restoreState;

    public static final int NavArgument_android_defaultValue;

    public static final int NavArgument_android_name;

    public static final int NavArgument_argType;

    public static final int NavArgument_nullable;

    public static final int NavDeepLink_action;

    public static final int[] NavAction;

    public static final int[] NavArgument;

    public static final int[] NavDeepLink;

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_mimeType;

    public static final int NavDeepLink_uri;

    public static final int[] NavGraphNavigator;

    public static final int NavGraphNavigator_startDestination;

    public static final int[] Navigator;

    public static final int Navigator_android_id;

    public static final int Navigator_android_label;

    public static final int Navigator_route;

    static {
      NavAction_android_id = 0;
      NavAction_destination = 1;
      NavAction_enterAnim = 2;
      NavAction_exitAnim = 3;
      NavAction_launchSingleTop = 4;
      NavAction_popEnterAnim = 5;
      NavAction_popExitAnim = 6;
      NavAction_popUpTo = 7;
      NavAction_popUpToInclusive = 8;
      NavAction_popUpToSaveState = 9;
      NavAction_restoreState = 10;
      NavArgument_android_defaultValue = 1;
      NavArgument_android_name = 0;
      NavArgument_argType = 2;
      NavArgument_nullable = 3;
      NavDeepLink_action = 1;
      NavDeepLink_mimeType = 2;
      NavDeepLink_uri = 3;
      NavGraphNavigator_startDestination = 0;
      Navigator_android_id = 1;
      Navigator_android_label = 0;
      Navigator_route = 2;
      NavAction = new int[]{
        16842960, 
        2130968971, 
        2130969025, 
        2130969035, 
        2130969229, 
        2130969514, 
        2130969515, 
        2130969516, 
        2130969517, 
        2130969518, 
        2130969556
      };
      NavArgument = new int[]{16842755, 16843245, 2130968638, 2130969468};
      NavDeepLink = new int[]{16844014, 2130968578, 2130969399, 2130969873};
      NavGraphNavigator = new int[]{2130969649};
      Navigator = new int[]{16842753, 16842960, 2130969562};
    }

    private styleable() {}
  }
}
