package com.example.brokingapp;

public final class R {

    public static final class anim {
        public static int scale_up = 2130772012;
        public static int slide_in_left = 2130772013;
        public static int slide_in_right = 2130772014;
        public static int slide_out_left = 2130772015;
        public static int slide_out_right = 2130772016;

        private anim() {
        }
    }

    public static final class array {
        public static int action_filter = 2130903040;
        public static int candle_size_options = 2130903041;
        public static int chart_intervals = 2130903042;
        public static int countries_array = 2130903043;
        public static int filter_options = 2130903044;
        public static int interval_options = 2130903045;
        public static int trade_filter_options = 2130903046;
        public static int trade_types = 2130903047;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int blue = 2131099682;
        public static int bottom_nav_color_selector = 2131099683;
        public static int bottom_nav_icon_color = 2131099684;
        public static int bottom_nav_text_color = 2131099685;
        public static int colorAccent = 2131099698;
        public static int colorPrimary = 2131099699;
        public static int colorPrimaryDark = 2131099700;
        public static int darker_gray = 2131099712;
        public static int gray = 2131099759;
        public static int green = 2131099760;
        public static int light_blue = 2131099763;
        public static int nav_item_state_list = 2131100415;
        public static int purple_500 = 2131100427;
        public static int red = 2131100428;
        public static int teal_700 = 2131100441;
        public static int watchlist_icon_color = 2131100457;
        public static int white = 2131100458;

        private color() {
        }
    }

    public static final class dimen {
        public static int icon_margin = 2131165338;
        public static int icon_size = 2131165339;
        public static int item_height = 2131165340;
        public static int item_padding = 2131165341;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int activity_splash = 2131230840;
        public static int bg_custom_tag = 2131230843;
        public static int bg_spinner_rounded = 2131230844;
        public static int button_background_sell = 2131230853;
        public static int card_background = 2131230854;
        public static int card_bg = 2131230855;
        public static int chart_fill = 2131230856;
        public static int circle_background = 2131230857;
        public static int edit_text_bg = 2131230882;
        public static int fab_background = 2131230883;
        public static int floating_3d_nav_bg = 2131230884;
        public static int gradient_circle_glow = 2131230887;
        public static int ic_account_circle = 2131230888;
        public static int ic_add = 2131230889;
        public static int ic_arrow_down = 2131230892;
        public static int ic_arrow_up = 2131230894;
        public static int ic_chart_toggle = 2131230895;
        public static int ic_download = 2131230898;
        public static int ic_fullscreen = 2131230899;
        public static int ic_home = 2131230900;
        public static int ic_launcher_background = 2131230902;
        public static int ic_launcher_foreground = 2131230903;
        public static int ic_logout = 2131230904;
        public static int ic_pie_chart = 2131230912;
        public static int ic_plan = 2131230913;
        public static int ic_portfolio = 2131230914;
        public static int ic_profile = 2131230915;
        public static int ic_receipt = 2131230916;
        public static int ic_refresh = 2131230917;
        public static int ic_star_border = 2131230919;
        public static int ic_star_filled = 2131230920;
        public static int ic_trending_up = 2131230922;
        public static int ic_tune = 2131230923;
        public static int ic_wallet = 2131230924;
        public static int image_background = 2131230925;
        public static int input_glass_bg = 2131230926;
        public static int investment_menu = 2131230927;
        public static int logo = 2131230928;
        public static int main_gradient = 2131230940;
        public static int price_badge_bg = 2131231002;
        public static int round_icon_bg = 2131231003;
        public static int rounded_button = 2131231004;
        public static int search_background = 2131231014;
        public static int search_box_bg = 2131231015;
        public static int shimmer_background = 2131231016;
        public static int shimmer_placeholder = 2131231017;
        public static int spinner_background = 2131231018;

        private drawable() {
        }
    }

    public static final class id {
        public static int Charges = 2131296260;
        public static int ProfitLoss = 2131296264;
        public static int UsernameInput = 2131296272;
        public static int autoCompleteSearch = 2131296351;
        public static int balanceText = 2131296354;
        public static int bottomButtons = 2131296363;
        public static int bottom_navigation = 2131296364;
        public static int btnAddWatchlist = 2131296370;
        public static int btnBankTransfer = 2131296371;
        public static int btnBuy = 2131296372;
        public static int btnChart = 2131296373;
        public static int btnChartOptions = 2131296374;
        public static int btnCustom = 2131296375;
        public static int btnEditProfile = 2131296376;
        public static int btnExitTrade = 2131296377;
        public static int btnExportCSV = 2131296378;
        public static int btnExportChart = 2131296379;
        public static int btnFullscreen = 2131296380;
        public static int btnLogout = 2131296381;
        public static int btnPlaceOrder = 2131296382;
        public static int btnRazorpay = 2131296383;
        public static int btnRemit = 2131296384;
        public static int btnSearchBuy = 2131296385;
        public static int btnSearchChart = 2131296386;
        public static int btnSearchFundamentals = 2131296387;
        public static int btnSearchSell = 2131296388;
        public static int btnSearchWatchlist = 2131296389;
        public static int btnSell = 2131296390;
        public static int btnToggleChart = 2131296391;
        public static int btnUPI = 2131296392;
        public static int btn_account = 2131296393;
        public static int btn_home = 2131296394;
        public static int btn_investment = 2131296395;
        public static int btn_portfolio = 2131296396;
        public static int btn_trades = 2131296397;
        public static int btnaddfunds = 2131296398;
        public static int btnwithdrawfunds = 2131296399;
        public static int buttonChart = 2131296400;
        public static int buttonFundamentals = 2131296401;
        public static int buttonRefresh = 2131296403;
        public static int buyButton = 2131296404;
        public static int callsupportbutton = 2131296410;
        public static int candleChart = 2131296412;
        public static int cardSearchResult = 2131296413;
        public static int changeText = 2131296423;
        public static int chartContentSection = 2131296424;
        public static int chartHeaderBar = 2131296425;
        public static int chartScrollView = 2131296426;
        public static int chartToolbar = 2131296427;
        public static int confirmBtn = 2131296441;
        public static int countryText = 2131296452;
        public static int currencyText = 2131296454;
        public static int datePurchased = 2131296460;
        public static int dayHighText = 2131296462;
        public static int dayLowText = 2131296463;
        public static int descriptionText = 2131296470;
        public static int dividendText = 2131296484;
        public static int edit_quantity = 2131296501;
        public static int edittext_nationality_proof = 2131296503;
        public static int emailInput = 2131296505;
        public static int emailsupportbutton = 2131296506;
        public static int epsText = 2131296512;
        public static int etQuantity = 2131296513;
        public static int exchangeNameText = 2131296514;
        public static int exchangeTimezoneNameText = 2131296515;
        public static int fiftyTwoWeekHighText = 2131296520;
        public static int fiftyTwoWeekLowText = 2131296521;
        public static int filterSpinner = 2131296526;
        public static int fragment_container = 2131296536;
        public static int fullExchangeNameText = 2131296539;
        public static int fullscreenCandleChart = 2131296540;
        public static int fullscreen_chart_container = 2131296541;
        public static int home_container = 2131296563;
        public static int img_profile = 2131296575;
        public static int indexNameText = 2131296579;
        public static int indexRecycler = 2131296580;
        public static int indexValueText = 2131296581;
        public static int info_title = 2131296583;
        public static int info_value = 2131296584;
        public static int instrumentTypeText = 2131296585;
        public static int investmentAmount = 2131296586;
        public static int investmentName = 2131296587;
        public static int lineChart = 2131296605;
        public static int loginButton = 2131296611;
        public static int marketCapText = 2131296615;
        public static int menu_favorites_toggle = 2131296642;
        public static int methodIcon = 2131296644;
        public static int methodName = 2131296645;
        public static int nameText = 2131296680;
        public static int nav_account = 2131296681;
        public static int nav_home = 2131296682;
        public static int nav_host_fragment = 2131296683;
        public static int nav_invest = 2131296684;
        public static int nav_portfolio = 2131296685;
        public static int nav_trades = 2131296686;
        public static int passwordInput = 2131296731;
        public static int peRatioText = 2131296735;
        public static int phoneInput = 2131296738;
        public static int pinInput = 2131296740;
        public static int previousCloseText = 2131296748;
        public static int price = 2131296749;
        public static int priceHintText = 2131296750;
        public static int priceText = 2131296751;
        public static int price_info = 2131296752;
        public static int progressBar = 2131296754;
        public static int purchasePrice = 2131296757;
        public static int quantity = 2131296758;
        public static int quantityInput = 2131296759;
        public static int recyclerFundamentals = 2131296764;
        public static int recyclerView = 2131296765;
        public static int recyclerViewInvestments = 2131296766;
        public static int recyclerViewPortfolio = 2131296767;
        public static int recyclerViewStockIndices = 2131296768;
        public static int recyclerViewTrades = 2131296769;
        public static int registerButton = 2131296771;
        public static int savePinButton = 2131296790;
        public static int searchInput = 2131296801;
        public static int searchViewPortfolio = 2131296802;
        public static int sectorText = 2131296813;
        public static int sellButton = 2131296820;
        public static int setupBiometricButton = 2131296821;
        public static int shares = 2131296824;
        public static int shimmerChart = 2131296825;
        public static int shimmerLayout = 2131296826;
        public static int shimmerRecyclerView = 2131296827;
        public static int spinnerCandleSize = 2131296844;
        public static int spinnerFilter = 2131296845;
        public static int spinnerInterval = 2131296846;
        public static int spinner_country = 2131296847;
        public static int spinner_trade_type = 2131296848;
        public static int starWatchlistIcon = 2131296859;
        public static int stockCardContent = 2131296866;
        public static int stockChangeContainer = 2131296867;
        public static int stockChangeIcon = 2131296868;
        public static int stockChangeText = 2131296869;
        public static int stockNameText = 2131296870;
        public static int stockPriceText = 2131296871;
        public static int stockSymbol = 2131296872;
        public static int stockSymbolText = 2131296873;
        public static int stocksRecycler = 2131296874;
        public static int subTitle = 2131296878;
        public static int swipeRefresh = 2131296882;
        public static int swipeRefreshLayout = 2131296883;
        public static int switchTheme = 2131296884;
        public static int symbolText = 2131296886;
        public static int tabIndicators = 2131296887;
        public static int tabWatchlists = 2131296889;
        public static int textAction = 2131296907;
        public static int textBalance = 2131296908;
        public static int textCompanyName = 2131296909;
        public static int textCountry = 2131296910;
        public static int textFundamentalName = 2131296912;
        public static int textFundamentalPE = 2131296913;
        public static int textName = 2131296914;
        public static int textPrice = 2131296915;
        public static int textStockName = 2131296919;
        public static int textStockSymbol = 2131296920;
        public static int textSymbol = 2131296921;
        public static int textTimestamp = 2131296922;
        public static int textTotal = 2131296924;
        public static int textTradeType = 2131296925;
        public static int textViewCurrency = 2131296926;
        public static int textViewIndexChange = 2131296927;
        public static int textViewIndexName = 2131296928;
        public static int textViewIndexPrice = 2131296929;
        public static int textViewIndexSymbol = 2131296930;
        public static int textViewTimezone = 2131296931;
        public static int timezoneText = 2131296942;
        public static int titleText = 2131296945;
        public static int topBar = 2131296949;
        public static int tradeBarChart = 2131296953;
        public static int trade_breakdown = 2131296954;
        public static int tvAction = 2131296963;
        public static int tvBalance = 2131296964;
        public static int tvChangePercent = 2131296965;
        public static int tvCountry = 2131296966;
        public static int tvCountryName = 2131296967;
        public static int tvEmail = 2131296968;
        public static int tvExchangeName = 2131296969;
        public static int tvIndexName = 2131296970;
        public static int tvLastUpdated = 2131296971;
        public static int tvLivePrice = 2131296972;
        public static int tvMarketCap = 2131296973;
        public static int tvMessage = 2131296974;
        public static int tvName = 2131296975;
        public static int tvPhone = 2131296976;
        public static int tvPrice = 2131296977;
        public static int tvSearchPrice = 2131296978;
        public static int tvSearchSymbol = 2131296979;
        public static int tvSender = 2131296980;
        public static int tvSymbol = 2131296981;
        public static int tvmtfmargin = 2131296984;
        public static int tvpledgedamount = 2131296985;
        public static int tvsubscriptionplan = 2131296986;
        public static int txtBuyPrice = 2131296987;
        public static int txtCurrentMarketValue = 2131296988;
        public static int txtCurrentPrice = 2131296989;
        public static int txtInvestedValue = 2131296990;
        public static int txtName = 2131296991;
        public static int txtProfitLoss = 2131296992;
        public static int txtQty = 2131296993;
        public static int txtSymbol = 2131296994;
        public static int txtTotalValue = 2131296995;
        public static int usdPriceText = 2131297000;
        public static int volumeChart = 2131297011;
        public static int volumeText = 2131297012;
        public static int week52Text = 2131297013;
        public static int welcomeTextView = 2131297014;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_chart = 2131492892;
        public static int activity_fullscreen_chart = 2131492893;
        public static int activity_fundamentals = 2131492894;
        public static int activity_fundamentals_list = 2131492895;
        public static int activity_home = 2131492896;
        public static int activity_index_stocks = 2131492897;
        public static int activity_investment_adapter = 2131492898;
        public static int activity_main = 2131492899;
        public static int activity_my_trades = 2131492900;
        public static int activity_portfolio_adapter = 2131492901;
        public static int activity_register = 2131492902;
        public static int activity_setup_security = 2131492903;
        public static int activity_stock_detail = 2131492904;
        public static int activity_trade = 2131492905;
        public static int activity_user_profile = 2131492906;
        public static int bottomsheet_payment = 2131492907;
        public static int dialog_buy_sell = 2131492924;
        public static int dialog_trade = 2131492925;
        public static int dialog_trade_helper = 2131492926;
        public static int fragment_account = 2131492928;
        public static int fragment_home = 2131492929;
        public static int fragment_investment = 2131492930;
        public static int fragment_portfolio = 2131492931;
        public static int fragment_trades = 2131492932;
        public static int item_account_info = 2131492934;
        public static int item_chat = 2131492935;
        public static int item_country = 2131492936;
        public static int item_fundamentals = 2131492937;
        public static int item_index = 2131492938;
        public static int item_investment = 2131492939;
        public static int item_payment_method = 2131492940;
        public static int item_portfolio = 2131492941;
        public static int item_stock = 2131492942;
        public static int item_stock_index = 2131492943;
        public static int item_trade = 2131492944;
        public static int loginactivity = 2131492945;
        public static int stock_item_layout = 2131493026;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131623936;
        public static int dashboard_bottom_menu = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;
        public static int image = 2131689475;
        public static int image_foreground = 2131689476;
        public static int image_round = 2131689477;

        private mipmap() {
        }
    }

    public static final class string {
        public static int add_funds = 2131886107;
        public static int app_name = 2131886109;
        public static int call_support = 2131886117;
        public static int country = 2131886141;
        public static int country_of_index = 2131886142;
        public static int current_index_price = 2131886143;
        public static int index_name = 2131886152;
        public static int last_updated_hh_mm_ss = 2131886154;
        public static int last_updated_time = 2131886155;
        public static int payment_method_icon = 2131886262;
        public static int price = 2131886264;
        public static int refresh_chart = 2131886265;
        public static int select_country_prompt = 2131886270;
        public static int stock_index_name = 2131886274;
        public static int stock_price_trend_chart = 2131886275;
        public static int withdraw = 2131886280;

        private string() {
        }
    }

    public static final class style {
        public static int App_CustomIndicator = 2131951627;
        public static int Button = 2131951905;
        public static int CustomOutlinedButton = 2131951910;
        public static int Theme_Brokingapp = 2131952197;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;
        public static int network_security_config = 2132082692;

        private xml() {
        }
    }

    private R() {
    }
}
