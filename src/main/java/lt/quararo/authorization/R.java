package lt.quararo.authorization;

/**
 * Helper classes that keep inlined resources. If you change value of any field in this class, the
 * change will not be reflected in the compiled application as usages were inlined at compile time.
 */
public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    /**
     * View ID: action_authorizationWithCredentials_to_credentialsResetFragment
     */
    public static final int action_authorizationWithCredentials_to_credentialsResetFragment =
        2131361844;

    /**
     * View ID: authorizationLabel
     */
    public static final int authorizationLabel = 2131361919;

    /**
     * View ID: authorizationLogo
     */
    public static final int authorizationLogo = 2131361920;

    /**
     * View ID: authorizationProviderFragment
     */
    public static final int authorizationProviderFragment = 2131361921;

    /**
     * View ID: authorizationTitle
     */
    public static final int authorizationTitle = 2131361922;

    /**
     * View ID: authorizationWithCredentials
     */
    public static final int authorizationWithCredentials = 2131361923;

    /**
     * View ID: authorizationWithEmailTitle
     */
    public static final int authorizationWithEmailTitle = 2131361924;

    /**
     * Navigation: authorization_navigation_graph
     */
    public static final int authorization_navigation_graph = 2131361925;

    /**
     * View ID: buttonLogin
     */
    public static final int buttonLogin = 2131361981;

    /**
     * View ID: buttonRegister
     */
    public static final int buttonRegister = 2131361992;

    /**
     * View ID: buttonReset
     */
    public static final int buttonReset = 2131361993;

    /**
     * View ID: circularProgressIndicator
     */
    public static final int circularProgressIndicator = 2131362024;

    /**
     * View ID: credentialsResetFragment
     */
    public static final int credentialsResetFragment = 2131362068;

    /**
     * View ID: fileInputDoc
     */
    public static final int fileInputDoc = 2131362185;

    /**
     * View ID: fileInputDocument
     */
    public static final int fileInputDocument = 2131362186;

    /**
     * View ID: formTitle
     */
    public static final int formTitle = 2131362211;

    /**
     * View ID: fragmentContainerView
     */
    public static final int fragmentContainerView = 2131362214;

    /**
     * View ID: fragment_authorization_provider_root
     */
    public static final int fragment_authorization_provider_root = 2131362215;

    /**
     * View ID: loginWithCredentials
     */
    public static final int loginWithCredentials = 2131362293;

    /**
     * View ID: loginWithFacebook
     */
    public static final int loginWithFacebook = 2131362294;

    /**
     * View ID: loginWithGoogle
     */
    public static final int loginWithGoogle = 2131362295;

    /**
     * View ID: loginWithViisp
     */
    public static final int loginWithViisp = 2131362296;

    /**
     * View ID: registerCredentials
     */
    public static final int registerCredentials = 2131362473;

    /**
     * View ID: registerViisp
     */
    public static final int registerViisp = 2131362474;

    /**
     * View ID: selectInputCountry
     */
    public static final int selectInputCountry = 2131362519;

    /**
     * View ID: selectNatureOfDisability
     */
    public static final int selectNatureOfDisability = 2131362521;

    /**
     * View ID: startupAnonymous
     */
    public static final int startupAnonymous = 2131362582;

    /**
     * View ID: startupLogin
     */
    public static final int startupLogin = 2131362583;

    /**
     * View ID: startupOnboard
     */
    public static final int startupOnboard = 2131362584;

    /**
     * View ID: startupRegister
     */
    public static final int startupRegister = 2131362585;

    /**
     * View ID: subscribeTitle
     */
    public static final int subscribeTitle = 2131362594;

    /**
     * View ID: switchHaveDisability
     */
    public static final int switchHaveDisability = 2131362602;

    /**
     * View ID: switchRule1
     */
    public static final int switchRule1 = 2131362604;

    /**
     * View ID: switchRule1Label
     */
    public static final int switchRule1Label = 2131362605;

    /**
     * View ID: switchRule2
     */
    public static final int switchRule2 = 2131362606;

    /**
     * View ID: switchRule2Label
     */
    public static final int switchRule2Label = 2131362607;

    /**
     * View ID: switchSubEmail
     */
    public static final int switchSubEmail = 2131362609;

    /**
     * View ID: switchSubSms
     */
    public static final int switchSubSms = 2131362610;

    /**
     * View ID: textInputAddress
     */
    public static final int textInputAddress = 2131362631;

    /**
     * View ID: textInputCode
     */
    public static final int textInputCode = 2131362633;

    /**
     * View ID: textInputEmail
     */
    public static final int textInputEmail = 2131362635;

    /**
     * View ID: textInputFirstname
     */
    public static final int textInputFirstname = 2131362636;

    /**
     * View ID: textInputLastname
     */
    public static final int textInputLastname = 2131362637;

    /**
     * View ID: textInputPassword
     */
    public static final int textInputPassword = 2131362638;

    /**
     * View ID: textInputPasswordRepeat
     */
    public static final int textInputPasswordRepeat = 2131362639;

    /**
     * View ID: textInputPhone
     */
    public static final int textInputPhone = 2131362640;

    /**
     * View ID: textOtherNatureOfDisability
     */
    public static final int textOtherNatureOfDisability = 2131362644;

    /**
     * View ID: toolbarView
     */
    public static final int toolbarView = 2131362677;

    /**
     * View ID: tvVersion
     */
    public static final int tvVersion = 2131362731;

    /**
     * View ID: webViewViisp
     */
    public static final int webViewViisp = 2131362750;
  }

  public static final class layout {
    private layout() {
    }

    /**
     * Layout: activity_authorization
     */
    public static final int activity_authorization = 2131558428;

    /**
     * Layout: activity_viisp_authorization
     */
    public static final int activity_viisp_authorization = 2131558430;

    /**
     * Layout: fragment_authorization_provider
     */
    public static final int fragment_authorization_provider = 2131558467;

    /**
     * Layout: fragment_authorization_startup
     */
    public static final int fragment_authorization_startup = 2131558468;

    /**
     * Layout: fragment_authorization_with_credentials
     */
    public static final int fragment_authorization_with_credentials = 2131558469;

    /**
     * Layout: fragment_credentials_reset
     */
    public static final int fragment_credentials_reset = 2131558474;

    /**
     * Layout: fragment_register_form_step1
     */
    public static final int fragment_register_form_step1 = 2131558492;

    /**
     * Layout: fragment_register_form_step2
     */
    public static final int fragment_register_form_step2 = 2131558493;

    /**
     * Layout: fragment_register_form_step3
     */
    public static final int fragment_register_form_step3 = 2131558494;

    /**
     * Layout: fragment_register_form_viisp
     */
    public static final int fragment_register_form_viisp = 2131558495;

    /**
     * Layout: fragment_register_provider
     */
    public static final int fragment_register_provider = 2131558496;
  }

  public static final class navigation {
    private navigation() {
    }

    /**
     * Navigation: authorization_navigation_graph
     */
    public static final int authorization_navigation_graph = 2131820544;
  }
}
