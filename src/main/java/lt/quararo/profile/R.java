package lt.quararo.profile;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int my_message_bg = 2131231157;

    public static final int others_message_bg = 2131231172;

    private drawable() {}
  }

  public static final class id {
    public static final int action_messagesFragment_to_messageFragment = 2131361858;

    public static final int action_myYearFragment_to_publications_navigation_graph = 2131361874;

    public static final int action_profileFragment_to_changePasswordFragment = 2131361876;

    public static final int action_profileFragment_to_messagesFragment = 2131361877;

    public static final int action_profileFragment_to_myYearFragment = 2131361878;

    public static final int action_profileFragment_to_newslettersFragment = 2131361879;

    public static final int action_profileFragment_to_profileEditFragment = 2131361880;

    public static final int action_profileFragment_to_profileViewFragment = 2131361881;

    public static final int action_profileViewFragment_to_profileEditFragment = 2131361882;

    public static final int addressWrap = 2131361897;

    public static final int appCompatImageViewImage = 2131361911;

    public static final int attachmentsWrap = 2131361915;

    public static final int buttonAllTime = 2131361969;

    public static final int buttonAttach = 2131361970;

    public static final int buttonByYear = 2131361973;

    public static final int buttonEdit = 2131361978;

    public static final int buttonSend = 2131361997;

    public static final int buttonUpdate = 2131362003;

    public static final int changePasswordFragment = 2131362018;

    public static final int chatInputWrap = 2131362019;

    public static final int codeWrap = 2131362031;

    public static final int commentsCountWrap = 2131362046;

    public static final int countryWrap = 2131362066;

    public static final int documentWrap = 2131362097;

    public static final int documentsItemsWrap = 2131362098;

    public static final int durationWrap = 2131362109;

    public static final int edMessage = 2131362114;

    public static final int edSubject = 2131362116;

    public static final int emailWrap = 2131362120;

    public static final int fileInputDocument = 2131362186;

    public static final int fileInputPhoto = 2131362187;

    public static final int formTitle = 2131362211;

    public static final int imgProfile = 2131362249;

    public static final int imgUnreaded = 2131362250;

    public static final int libraryWrap = 2131362272;

    public static final int loadingProgressIndicator = 2131362291;

    public static final int messageFragment = 2131362325;

    public static final int messageWrap = 2131362326;

    public static final int messagesFragment = 2131362327;

    public static final int myYearFragment = 2131362377;

    public static final int newslettersFragment = 2131362393;

    public static final int phoneWrap = 2131362426;

    public static final int physicalWrap = 2131362427;

    public static final int profileEditFragment = 2131362440;

    public static final int profileFragment = 2131362441;

    public static final int profileViewFragment = 2131362442;

    public static final int profile_navigation_graph = 2131362443;

    public static final int ratingWrap = 2131362467;

    public static final int recyclerView = 2131362470;

    public static final int selectInputCountry = 2131362519;

    public static final int selectNatureOfDisability = 2131362521;

    public static final int selectUserLibrary = 2131362531;

    public static final int swipeToRefreshLayout = 2131362598;

    public static final int switchEmail = 2131362601;

    public static final int switchHaveDisability = 2131362602;

    public static final int switchIsPhysicalUser = 2131362603;

    public static final int switchSms = 2131362608;

    public static final int textInputAddress = 2131362631;

    public static final int textInputCurrentPassword = 2131362634;

    public static final int textInputEmail = 2131362635;

    public static final int textInputPassword = 2131362638;

    public static final int textInputPasswordRepeat = 2131362639;

    public static final int textInputPhone = 2131362640;

    public static final int textOtherNatureOfDisability = 2131362644;

    public static final int title = 2131362668;

    public static final int toolbarView = 2131362677;

    public static final int tvAttachmentCount = 2131362689;

    public static final int tvBody = 2131362691;

    public static final int tvBooksRead = 2131362692;

    public static final int tvBooksReadValue = 2131362693;

    public static final int tvCommentsCount = 2131362695;

    public static final int tvCommentsCountTitle = 2131362696;

    public static final int tvDate = 2131362698;

    public static final int tvDocTitle = 2131362700;

    public static final int tvDurationTitle = 2131362702;

    public static final int tvDurationValue = 2131362703;

    public static final int tvDurationValueUnit = 2131362704;

    public static final int tvName = 2131362712;

    public static final int tvSubject = 2131362720;

    public static final int tvTitle = 2131362728;

    public static final int tvType = 2131362729;

    public static final int tvValue = 2131362730;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_change_password = 2131558473;

    public static final int fragment_message = 2131558480;

    public static final int fragment_newsletters = 2131558482;

    public static final int fragment_profile_edit = 2131558486;

    public static final int fragment_profile_view = 2131558487;

    public static final int include_profile_attribute = 2131558500;

    public static final int modal_message_subject = 2131558522;

    public static final int view_books_read_count = 2131558593;

    public static final int view_message_attachment = 2131558609;

    public static final int view_message_item = 2131558610;

    public static final int view_my_stats = 2131558611;

    public static final int view_publication_item = 2131558618;

    public static final int view_thread_item = 2131558626;

    private layout() {}
  }

  public static final class navigation {
    public static final int profile_navigation_graph = 2131820550;

    private navigation() {}
  }
}
