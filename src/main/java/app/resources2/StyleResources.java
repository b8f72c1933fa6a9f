/*
 * Assigns each named style or theme entry a fixed int, in the same form as StringResources: 92
 * public static int fields set once when the class is initialized and read directly by name. A
 * private constructor keeps the class from being instantiated, and no method reads or changes the
 * fields. Values rise strictly in declaration order from 2132082688 to 2132084179, a span of 1492
 * values of which only 92 are named here. As initialized, every value lies above the largest value
 * in StringResources (2132018340), so an int from one class never equals one from the other.
 */
package app.resources2;

/**
 * This class has the same shape as StringResources: it is final, has only static fields and a
 * private constructor, and works as a namespace. Its fields are not final either, so they are read
 * at run time and cannot serve as switch case labels.
 */
public final class StyleResources {

    /**
     * The AccountActivity and Adult entries share one unbroken run of twelve values, 2132082688 to
     * 2132082699.
     */
    public static int AccountActivityCopy = 2132082688;

    public static int AccountActivityDescription = 2132082689;

    public static int AccountActivityErrorView = 2132082690;

    public static int AccountActivityHeader = 2132082691;

    public static int AccountActivityPrimaryActionButton = 2132082692;

    public static int AccountActivitySecondaryActionButton = 2132082693;

    public static int AccountCreatedText = 2132082694;

    public static int Adult = 2132082695;

    public static int Adult_AgreeButton = 2132082696;

    public static int Adult_CheckBox = 2132082697;

    public static int Adult_Info = 2132082698;

    public static int Adult_Waring = 2132082699;

    /**
     * Twelve unnamed values, 2132082700 to 2132082711, come before this entry. The AppTemplate
     * names then run to 2132082759 with several holes, such as 2132082713 and 2132082743.
     */
    public static int AppTemplateAdvertisementTextAppearance = 2132082712;

    public static int AppTemplateBaseTabLayout_SearchTabLayout = 2132082714;

    public static int AppTemplateBaseTabLayout_TabLayout = 2132082715;

    public static int AppTemplateNavigationItemText = 2132082723;

    public static int AppTemplateNavigationSection = 2132082727;

    public static int AppTemplateNavigationUserInfoText = 2132082729;

    public static int AppTemplateOnboardingPushButton_Skip = 2132082731;

    public static int AppTemplateOnboardingPushButton_TurnOn = 2132082732;

    public static int AppTemplateSearchTextStyle = 2132082737;

    public static int AppTemplateTabItemStyle = 2132082740;

    public static int AppTemplateTabLayoutText = 2132082741;

    public static int AppTemplateTheme = 2132082742;

    public static int AppTemplateTheme_NoActionBar = 2132082744;

    public static int AppTemplateTheme_Toolbar_Detail = 2132082751;

    public static int AppTemplateTheme_Toolbar_Detail_ActionButton = 2132082752;

    public static int AppTemplateTheme_Toolbar_MenuWebview = 2132082753;

    public static int AppTemplateToolbarButtonsContainerStyle = 2132082757;

    public static int AppTemplateToolbarTitleStyle = 2132082759;

    /**
     * From here to ArticleText_Title, 34 names are spread over the 76 values 2132082765 to
     * 2132082840, so most values in that span have no name in this class.
     */
    public static int ArticleAdvertisement_Title = 2132082765;

    public static int ArticleAuthor = 2132082766;

    public static int ArticleContainer_CategoryContainer = 2132082775;

    public static int ArticleContainer_ContextInGroup = 2132082777;

    public static int ArticleContainer_ContextInGroup_Button = 2132082778;

    public static int ArticleContainer_Dek = 2132082780;

    public static int ArticleContainer_Gallery_Size = 2132082782;

    public static int ArticleContainer_Gallery_Title = 2132082783;

    public static int ArticleContainer_Image_ContextInGroup = 2132082787;

    public static int ArticleContainer_List_Ordered = 2132082789;

    public static int ArticleContainer_List_Unordered = 2132082790;

    public static int ArticleContainer_SponsoringBanner = 2132082794;

    public static int ArticleContainer_Table = 2132082795;

    public static int ArticleContainer_Tagline = 2132082796;

    public static int ArticleContainer_Video = 2132082797;

    public static int ArticleContainer_Web = 2132082798;

    public static int ArticleMeta = 2132082799;

    public static int ArticleMetaLogo = 2132082800;

    public static int ArticleText_Author = 2132082803;

    public static int ArticleText_Category = 2132082804;

    public static int ArticleText_Copyright = 2132082806;

    public static int ArticleText_Description_Image = 2132082809;

    public static int ArticleText_Disclaimer = 2132082810;

    public static int ArticleText_Heading = 2132082816;

    public static int ArticleText_List = 2132082819;

    public static int ArticleText_Paragraph = 2132082822;

    public static int ArticleText_Paragraph_First = 2132082824;

    public static int ArticleText_Paragraph_Preformatted = 2132082825;

    public static int ArticleText_Paragraph_Question = 2132082826;

    public static int ArticleText_Related_Header = 2132082832;

    public static int ArticleText_Related_Title_Lifestyle = 2132082834;

    public static int ArticleText_Related_Title_Normal = 2132082835;

    public static int ArticleText_TextToSpeech = 2132082839;

    public static int ArticleText_Title = 2132082840;

    /**
     * 284 unnamed values, 2132082841 to 2132083124, lie between ArticleText_Title and this entry.
     */
    public static int BookmarkHeader = 2132083125;

    public static int BookmarkOffline = 2132083126;

    public static int BookmarkPlaceholder = 2132083127;

    public static int BookmarkToolbarItem = 2132083129;

    public static int CustomEditTextLabel = 2132083146;

    public static int CustomEditTextTheme = 2132083147;

    public static int CustomEditTextVisibilitySwitch = 2132083148;

    public static int CustomSwitchCompat = 2132083151;

    public static int CustomSwitchCompatOverlay = 2132083152;

    public static int Mobsdk_ActionBarStyle = 2132083249;

    public static int Mobsdk_ActionBarStyle_TitleTextStyle = 2132083250;

    public static int MyAccountHeader = 2132083251;

    public static int PoliticoTheme = 2132083269;

    public static int PushNotificationHeader = 2132083302;

    public static int PushNotificationItem = 2132083303;

    public static int ScrollerTitle = 2132083321;

    /**
     * The eight SneakpeekTextAppearance names are consecutive, 2132083398 to 2132083405.
     */
    public static int SneakpeekTextAppearance = 2132083398;

    public static int SneakpeekTextAppearance_ArticlesCarouselTitle = 2132083399;

    public static int SneakpeekTextAppearance_Lead = 2132083400;

    public static int SneakpeekTextAppearance_Lifestyle = 2132083401;

    public static int SneakpeekTextAppearance_NewsFullCaption = 2132083402;

    public static int SneakpeekTextAppearance_NewsFullTitle = 2132083403;

    public static int SneakpeekTextAppearance_NewsTitle = 2132083404;

    public static int SneakpeekTextAppearance_NewsVideoTitle = 2132083405;

    public static int TabLayoutEndView = 2132083407;

    public static int TabLayoutStartView = 2132083408;

    public static int TransparentDialog = 2132083783;

    /**
     * This is the largest value in the class, reached after 395 unnamed values from 2132083784 to
     * 2132084178.
     */
    public static int video_carousel_arrow = 2132084179;

    /**
     * Because this constructor is private and empty, no instance can be made from outside the
     * class.
     */
    private StyleResources() {
    }
}
