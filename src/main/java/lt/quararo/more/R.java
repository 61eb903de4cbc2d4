package lt.quararo.more;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int button_background = 2131230856;
        public static final int button_background_high_contrast = 2131230857;
        public static final int switch_thumb = 2131231180;
        public static final int switch_thumb_high_contrast = 2131231181;
        public static final int switch_track = 2131231182;
        public static final int switch_track_high_contrast = 2131231183;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_moreFragment_to_moreAccessibilitySettingsFragment = 2131361862;
        public static final int action_moreFragment_to_moreContactsFragment = 2131361863;
        public static final int action_moreFragment_to_moreContentFragment = 2131361864;
        public static final int action_moreFragment_to_moreHelpFragment = 2131361865;
        public static final int action_moreFragment_to_moreRulesFragment = 2131361866;
        public static final int action_moreFragment_to_moreSocialFragment = 2131361867;

        public static final int action_moreRulesFragment_to_moreContentFragment = 2131361868;

        public static final int bodyWrap = 2131361937;

        public static final int buttonLogout = 2131361982;

        public static final int contentButton = 2131362054;

        public static final int headerView = 2131362232;

        public static final int itemsWrap = 2131362261;

        public static final int moreAccessibilitySettingsFragment = 2131362336;
        public static final int moreContactsFragment = 2131362337;
        public static final int moreContentFragment = 2131362338;
        public static final int moreFragment = 2131362339;
        public static final int moreHelpFragment = 2131362340;
        public static final int moreRulesFragment = 2131362341;
        public static final int moreSocialFragment = 2131362342;
        public static final int more_navigation_graph = 2131362343;

        public static final int recyclerViewButtons = 2131362472;

        public static final int scrollView = 2131362498;
        public static final int setTextSizeTitle = 2131362536;
        public static final int switchContrast = 2131362599;
        public static final int switchDyslexicFont = 2131362600;

        public static final int textSizeButton = 2131362645;

        public static final int textUser = 2131362650;

        public static final int textViewVersion = 2131362651;

        public static final int title = 2131362668;

        public static final int toolbarView = 2131362677;

        public static final int tvTitle = 2131362728;

        public static final int webview = 2131362751;

        private id() {
        }
    }

    public static final class layout {
        public static final int fragment_more_accessibility_settings = 2131558481;

        public static final int view_button_item = 2131558596;

        public static final int view_content_item = 2131558597;

        public static final int view_faq_group = 2131558603;

        public static final int view_faq_item = 2131558604;

        public static final int view_logout = 2131558608;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int more_navigation_graph = 2131820546;

        private navigation() {
        }
    }
}
