package lt;

public final class R {
  private R() {}

  public static final class color {
    public static final int black;

    public static final int bottom_navigation_color;

    public static final int bottom_navigation_color_high_contrast;

    public static final int colorPrimary;

    public static final int colorSecondary;

    public static final int ic_launcher_background;

    public static final int purple_200;

    public static final int purple_500;

    public static final int purple_700;

    public static final int teal_200;

    public static final int teal_700;

    public static final int white;

    static {
      black = 2131099681;
      bottom_navigation_color = 2131099683;
      bottom_navigation_color_high_contrast = 2131099684;
      colorPrimary = 2131099703;
      colorSecondary = 2131099704;
      ic_launcher_background = 2131099790;
      purple_200 = 2131100294;
      purple_500 = 2131100295;
      purple_700 = 2131100296;
      teal_200 = 2131100310;
      teal_700 = 2131100311;
      white = 2131100314;
    }

    private color() {}
  }

  public static final class drawable {
    public static final int ic_home;

    public static final int ic_launcher_foreground;

    public static final int ic_more;

    public static final int ic_shelf;

    public static final int ic_splash;

    public static final int ic_splash_elvis;

    static {
      ic_home = 2131231038;
      ic_launcher_foreground = 2131231045;
      ic_more = 2131231054;
      ic_shelf = 2131231071;
      ic_splash = 2131231081;
      ic_splash_elvis = 2131231082;
    }

    private drawable() {}
  }

  public static final class id {
    public static final int bottomNavigationGraph;

    public static final int bottomNavigationView;

    public static final int fragmentBottomNavigationView;

    public static final int fragmentContainerView;

    public static final int mainNavigationContainer;

    public static final int more_navigation_graph;

    public static final int my_publications_navigation_graph;

    public static final int navigation_graph;

    public static final int playerMinimized;

    public static final int publications_navigation_graph;

    public static final int viewBottomNavigation;

    static {
      bottomNavigationGraph = 2131361942;
      bottomNavigationView = 2131361943;
      fragmentBottomNavigationView = 2131362213;
      fragmentContainerView = 2131362214;
      mainNavigationContainer = 2131362298;
      more_navigation_graph = 2131362343;
      my_publications_navigation_graph = 2131362378;
      navigation_graph = 2131362387;
      playerMinimized = 2131362431;
      publications_navigation_graph = 2131362462;
      viewBottomNavigation = 2131362741;
    }

    private id() {}
  }

  public static final class layout {
    public static final int activity_main;

    public static final int fragment_bottom_navigation;

    static {
      activity_main = 2131558429;
      fragment_bottom_navigation = 2131558470;
    }

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_navigation_menu;

    static {
      bottom_navigation_menu = 2131689472;
    }

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher;

    public static final int ic_launcher_round;

    static {
      ic_launcher = 2131755008;
      ic_launcher_round = 2131755009;
    }

    private mipmap() {}
  }

  public static final class navigation {
    public static final int bottom_navigation_graph;

    public static final int navigation_graph;

    static {
      bottom_navigation_graph = 2131820545;
      navigation_graph = 2131820548;
    }

    private navigation() {}
  }

  public static final class string {
    public static final int com_google_firebase_crashlytics_mapping_file_id;

    public static final int default_web_client_id;

    public static final int facebook_app_id;

    public static final int facebook_client_token;

    public static final int fb_login_protocol_scheme;

    public static final int gcm_defaultSenderId;

    public static final int google_api_key;

    public static final int google_app_id;

    public static final int google_crash_reporting_api_key;

    public static final int google_server_client_id;

    public static final int google_storage_bucket;

    public static final int project_id;

    static {
      com_google_firebase_crashlytics_mapping_file_id = 2132017224;
      default_web_client_id = 2132017279;
      facebook_app_id = 2132017350;
      facebook_client_token = 2132017351;
      fb_login_protocol_scheme = 2132017356;
      gcm_defaultSenderId = 2132017362;
      google_api_key = 2132017376;
      google_app_id = 2132017377;
      google_crash_reporting_api_key = 2132017378;
      google_server_client_id = 2132017375;
      google_storage_bucket = 2132017379;
      project_id = 2132017663;
    }

    private string() {}
  }

  public static final class style {
    public static final int Theme_Dark;

    static {
      Theme_Dark = 2132083284;
    }

    private style() {}
  }

  public static final class xml {
    public static final int network_security;

    public static final int provider_paths;

    static {
      network_security = 2132213760;
      provider_paths = 2132213761;
    }

    private xml() {}
  }
}
