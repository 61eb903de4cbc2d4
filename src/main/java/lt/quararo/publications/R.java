package lt.quararo.publications;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int action_publicationFragment_self = 2131361883;

    public static final int action_publicationFragment_to_publicationCommentsFragment = 2131361884;

    public static final int action_publicationFragment_to_publicationLicenseFragment = 2131361885;

    public static final int action_publicationFragment_to_publicationsSearchFragment = 2131361886;

    public static final int action_publicationsFragment_to_publicationFragment = 2131361887;

    public static final int action_publicationsFragment_to_publicationsFilter = 2131361888;

    public static final int action_publicationsFragment_to_publicationsSearchFragment = 2131361889;

    public static final int action_publicationsSearchFragment_to_publicationFragment = 2131361890;

    public static final int action_publicationsSearchFragment_to_publicationsFilter = 2131361891;

    public static final int actionsWrap = 2131361894;

    public static final int btnCancel = 2131361955;

    public static final int btnExtend = 2131361958;

    public static final int btnOrder = 2131361959;

    public static final int btnReserve = 2131361960;

    public static final int btnReturn = 2131361961;

    public static final int buttonClear = 2131361974;

    public static final int buttonDownload = 2131361977;

    public static final int buttonLogin = 2131361981;

    public static final int buttonOrder = 2131361985;

    public static final int buttonPlay = 2131361988;

    public static final int buttonPublicationFavorite = 2131361991;

    public static final int buttonShare = 2131361998;

    public static final int commentItemsWrap = 2131362045;

    public static final int commentsWrap = 2131362047;

    public static final int contentPublicationDescription = 2131362056;

    public static final int contentPublicationInfo = 2131362057;

    public static final int contentScrollView = 2131362058;

    public static final int contentWrap = 2131362059;

    public static final int expandedListItem = 2131362182;

    public static final int filterBtn = 2131362192;

    public static final int filtersWrap = 2131362194;

    public static final int imageContentView = 2131362247;

    public static final int licenceCountWrap = 2131362273;

    public static final int licenceWrap = 2131362274;

    public static final int listTitle = 2131362282;

    public static final int progressWrap = 2131362446;

    public static final int publicationAuthorsWrap = 2131362450;

    public static final int publicationCommentsFragment = 2131362452;

    public static final int publicationFormatImage = 2131362453;

    public static final int publicationFormatWrap = 2131362454;

    public static final int publicationFragment = 2131362455;

    public static final int publicationImage = 2131362456;

    public static final int publicationLicenseFragment = 2131362457;

    public static final int publicationTitle = 2131362458;

    public static final int publicationsFilter = 2131362459;

    public static final int publicationsFragment = 2131362460;

    public static final int publicationsSearchFragment = 2131362461;

    public static final int publications_navigation_graph = 2131362462;

    public static final int ratingWrap = 2131362467;

    public static final int relatedItemsWrap = 2131362475;

    public static final int relatedWrap = 2131362476;

    public static final int relatedWrapSeperator = 2131362477;

    public static final int selectFormat = 2131362517;

    public static final int selectGenre = 2131362518;

    public static final int selectLanguage = 2131362520;

    public static final int selectOriginalPublisher = 2131362522;

    public static final int selectOriginalYear = 2131362523;

    public static final int selectPublicationGroup = 2131362524;

    public static final int selectReleasePublisher = 2131362525;

    public static final int selectReleaseYear = 2131362526;

    public static final int selectSpeaker = 2131362527;

    public static final int selectStatus = 2131362528;

    public static final int selectType = 2131362529;

    public static final int selectUserGroup = 2131362530;

    public static final int separator = 2131362535;

    public static final int statusWrap = 2131362588;

    public static final int swipeToRefreshLayout = 2131362598;

    public static final int tagsContainer = 2131362625;

    public static final int tagsWrap = 2131362626;

    public static final int textInputAuthor = 2131362632;

    public static final int textInputQuery = 2131362641;

    public static final int textInputSubtitle = 2131362642;

    public static final int textInputTitle = 2131362643;

    public static final int themesFragment = 2131362663;

    public static final int themes_navigation_graph = 2131362664;

    public static final int toggleComments = 2131362672;

    public static final int toggleRelations = 2131362676;

    public static final int toolbarView = 2131362677;

    public static final int tvDesc = 2131362699;

    public static final int tvExpiresAt = 2131362706;

    public static final int tvExpiresAtValue = 2131362707;

    public static final int tvLicenseCount = 2131362709;

    public static final int tvLicenseCountValue = 2131362710;

    public static final int tvLicenseDesc = 2131362711;

    public static final int tvStatus = 2131362719;

    public static final int tvTags = 2131362722;

    public static final int tvTitle = 2131362728;
  }

  public static final class layout {
    private layout() {}

    public static final int expandable_list_group = 2131558464;

    public static final int expandable_list_item = 2131558465;

    public static final int fragment_publication = 2131558488;

    public static final int fragment_publication_license = 2131558489;

    public static final int fragment_publications_filter = 2131558490;
  }

  public static final class navigation {
    private navigation() {}

    public static final int publications_navigation_graph = 2131820551;

    public static final int themes_navigation_graph = 2131820552;
  }
}
