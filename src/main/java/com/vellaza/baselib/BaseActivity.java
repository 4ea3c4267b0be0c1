/*
 * Gives every screen a shared base. onCreate applies the chosen language, inflates the subclass
 * layout from getLayoutId, sets up the toolbar, builds the navigation drawer from the stored
 * session user, and then binds the owner and empty-state views. The drawer's item identifiers
 * drive navigation in onItemClick, mostly by starting activities named as class-name strings.
 * updateOwnerLayoutVisibility and setupHeaderForScreen reuse the bound views and choose texts and
 * an image by the running subclass's simple name. logout and handleUnauthorizedAccess both clear
 * the SessionManager and open the login screen; logout also queues a LogoutJob on the JobManager
 * fetched in onCreate.
 */
package com.vellaza.baselib;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;
import com.vellaza.baselib.job.LogoutJob;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.utils.DrawableUtils;
import com.vellaza.baselib.utils.LogUtils;
import com.vellaza.baselib.utils.NavigationUtils;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.language.font.FontUtils;
import com.vellaza.language.helper.LanguageHelper;
import com.vellaza.language.helper.ToolbarHelper;
import com.vellaza.language.widget.ApplicationTextView;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Subclasses supply the layout id. A layout whose screen calls updateOwnerLayoutVisibility or
 * setupHeaderForScreen must contain every id looked up in bindViews, because those methods use the
 * bound fields directly.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);
    public ImageView ownerEyeImage;
    public ImageView ownerEyeSecondImage;
    public ImageView mainFeatureImage;
    public ApplicationTextView headerText;
    public ApplicationTextView activityInfoText;
    public ApplicationTextView useCaseText;
    public ApplicationTextView ownerCanSeeText;
    public ApplicationTextView firstPointText;
    public ApplicationTextView secondPointText;
    public ApplicationTextView thirdPointText;
    public CardView ownerEyeCard;
    protected String locale;
    public SessionManager session;
    public Toolbar toolbar;
    Button backButton;
    /**
     * Created in the field initializer, so it is built when the activity object is constructed,
     * before onCreate and before any language or layout is set.
     */
    private ApiService apiService = ApiFactory.createApiService();
    private AccountHeader accountHeader = null;
    public Drawer drawer = null;
    /**
     * Assigned in onCreate from AppController, before initDrawer runs. logout queues its job here,
     * so logout needs onCreate to have finished.
     */
    JobManager requestSender;
    public RelativeLayout ownerLayout;
    public LinearLayout nothingToShowBlock;
    public ImageView nothingToShowImage;
    /**
     * Flipped by the owner-eye card's click listener. false means the card is the collapsed square
     * showing the first eye image.
     */
    boolean isCardExpanded = false;

    /**
     * Marks the drawer item as selected and disabled, clears the drawer's own current selection,
     * and then redraws the item so both flags show. An identifier that is not in the drawer
     * returns null and the call does nothing. drawer must already be built by initDrawer.
     */
    public void selectDrawerItem(long drawerItemID) {
        IDrawerItem item = drawer.getDrawerItem(drawerItemID);
        if (item != null) {
            item.withSetSelected(true);
            item.withEnabled(false);
            drawer.deselect();
            drawer.updateItem(item);
        }
    }


    protected void initDrawer(Bundle savedInstanceState) {
        // The session is created here rather than in onCreate, so the owner check, logout and
        // handleUnauthorizedAccess all depend on initDrawer having run.
        session = new SessionManager(this);
        // These stay empty strings only when getUserDetails returns null; otherwise they take
        // whatever the map holds for each key.
        String userName = "";
        String mobileNumber= "";

        HashMap<String,String> userDetails = session.getUserDetails();

        if (userDetails != null) {
            userName = userDetails.get(SessionManager.KEY_NAME);
            mobileNumber = userDetails.get(SessionManager.KEY_MOBILE_NUMBER);
        }

        //noinspection unchecked
        ProfileDrawerItem profile = new ProfileDrawerItem().withName(userName).withEmail(mobileNumber)
                .withIcon(R.drawable.company_logo);


        // Create the account header with the user's profile
        accountHeader = new AccountHeaderBuilder()
                .withActivity(this)
                .withHeaderBackground(R.drawable.drawer_header_image)
                .withSelectionListEnabledForSingleProfile(false)
                .addProfiles(new IProfile[]{
                        profile
                })
                .withSavedInstance(savedInstanceState)
                .build();

        // One typeface is loaded once and shared by every primary drawer item below.
        Typeface FontRegular = FontUtils.getTypeface(this, FontUtils.getFontName(2));

        // All three callbacks are empty, so registering this listener changes no drawer behaviour.
        Drawer.OnDrawerListener drawerListener = new Drawer.OnDrawerListener() {
            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        };

        //create the drawer and remember the `Drawer` result object
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withTranslucentStatusBar(true)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withActionBarDrawerToggleAnimated(true)
                .withAccountHeader(accountHeader)
                .withSelectedItem(-1)
                .addDrawerItems(
                                new PrimaryDrawerItem()
                                        .withName(R.string.navigation_change_language)
                                        .withIcon(R.drawable.ic_language_menu_icon_black)
                                        .withIdentifier(1)
                                        .withTypeface(FontRegular),
                                new PrimaryDrawerItem()
                                        .withName(R.string.navigation_home)
                                        .withIcon(R.drawable.icon_home)
                                        .withIdentifier(2)
                                        .withTypeface(FontRegular),
                        new DividerDrawerItem(),
                                new PrimaryDrawerItem()
                                        .withName(R.string.broadcast)
                                        .withIcon(R.drawable.icon_broadcasts_black)
                                        .withIdentifier(5)
                                        .withTypeface(FontRegular),
                                new PrimaryDrawerItem()
                                        .withName(R.string.info_center)
                                        .withIcon(R.drawable.icon_info_black)
                                        .withIdentifier(6)
                                        .withTypeface(FontRegular),
                                new PrimaryDrawerItem()
                                        .withName(R.string.report)
                                        .withIcon(R.drawable.icon_report_black)
                                        .withIdentifier(7)
                                        .withTypeface(FontRegular),
                                new PrimaryDrawerItem()
                                        .withName(R.string.prapatra)
                                        .withIcon(R.drawable.icon_forms_black)
                                        .withIdentifier(9)
                                        .withTypeface(FontRegular),
                        new PrimaryDrawerItem()
                                .withName(R.string.profile)
                                .withIcon(R.drawable.icon_profile_black)
                                .withIdentifier(8)
                                .withTypeface(FontRegular),
                        new DividerDrawerItem(),
                                new PrimaryDrawerItem()
                                        .withName(R.string.navigation_share)
                                        .withIcon(R.drawable.icon_share)
                                        .withIdentifier(4)
                                        .withTypeface(FontRegular)
                                        .withSelectable(false),
                                new PrimaryDrawerItem()
                                        .withName(R.string.navigation_logout)
                                        .withIcon(R.drawable.icon_logout)
                                        .withIdentifier(3)
                                        .withTypeface(FontRegular)
                                        .withSelectable(false)
                )
                .withStickyFooter(R.layout.nav_footer).withOnDrawerNavigationListener(new Drawer.OnDrawerNavigationListener() {
                    // Finishes the activity when the drawer's navigation icon is used instead of
                    // the drawer toggle. Returning true reports the click as handled.
                    @Override
                    public boolean onNavigationClickListener(View v) {

                        finish();
                        return true;
                    }
                })
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    // Each identifier maps to one action. 1 opens the language picker and 2 opens
                    // the main screen. 3 logs out without starting anything here, and 4 launches
                    // its own share chooser. Every other listed identifier builds an Intent by
                    // class name, which the shared step at the end starts.
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        if (drawerItem != null) {
                            Intent intent = null;
                            if (drawerItem.getIdentifier() == 1) {
                                intent = new Intent(BaseActivity.this, LanguageSelection.class);
                            } else if (drawerItem.getIdentifier() == 2) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.fendaza.jciindia.activity.MainActivity");
                                // If the main screen is already in the back stack, the activities
                                // above it are finished instead of a second copy being pushed on
                                // top.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            } else if (drawerItem.getIdentifier() == 3) {
                                // intent stays null on this path, so nothing is started below;
                                // logout opens the login screen itself.
                                logout();
                            } else if (drawerItem.getIdentifier() == 8) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.profilelib.activity.ProfileActivity");

                            } else if (drawerItem.getIdentifier() == 5) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.broadcastlib.activity.BroadcastsListActivity");

                            } else if (drawerItem.getIdentifier() == 6) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.infocenterlib.activity.BucketsListActivity");

                            } else if (drawerItem.getIdentifier() == 7) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.reportlib.activity.ReportActivity");
                            } else if (drawerItem.getIdentifier() == 9) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.formbuilderlib.activity.FetchFormsActivity");
                            } else if (drawerItem.getIdentifier() == 10) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.businesscenterlib.activity.BusinessActivity");
                            } else if (drawerItem.getIdentifier() == 11) {
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.taskallocationlib.activity.TaskMainActivity");
                            } else if (drawerItem.getIdentifier() == 12) {
                                // Closed before the new screen starts, so the drawer is not left
                                // open when the user comes back.
                                drawer.closeDrawer();
                                intent = new Intent();
                                // Sets the boolean extra FROM_BASE_CLASS to true for the target
                                // activity to read.
                                intent.putExtra("FROM_BASE_CLASS",true);
                                intent.setClassName(BaseActivity.this, "com.fendaza.livetrackinglib.LiveTrackingActivity");
                            } else if (drawerItem.getIdentifier() == 13) {
                                drawer.closeDrawer();
                                intent = new Intent();
                                intent.setClassName(BaseActivity.this, "com.vellaza.salesiqintegration.ChatZohoActivity");
                            } else if (drawerItem.getIdentifier() == 4) {
                                drawer.closeDrawer();
                                // ACTION_SEND with a text/plain type, wrapped in a chooser, lets
                                // the user pick the receiving app on every share.
                                intent = new Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                String sharebody = "https://play.google.com/store/apps/details?id=com.fendaza.jciindia";
                                intent.putExtra(android.content.Intent.EXTRA_TEXT, sharebody);
                                startActivity(Intent.createChooser(intent, getResources().getString(R.string.navigation_share)));
                            }

                            // The share item has already started its own chooser
                            if (intent != null && drawerItem.getIdentifier()!= 4) {
                                startActivity(intent);
                            }
                        }


                        // Returning false leaves the drawer's default click handling in place, so
                        // the drawer closes after the item is handled.
                        return false;
                    }
                })
                .withOnDrawerListener(drawerListener)
                .withSavedInstance(savedInstanceState)
                .build();

        // Reads the app's own package info to fill the sticky footer. If the lookup throws
        // NameNotFoundException, it is swallowed and the footer keeps whatever text the layout
        // gives txtBuildVersion.
        try {
            final View footer = drawer.getStickyFooter();

            final PackageManager pm = getApplicationContext().getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);

            ApplicationTextView txtVersionName = (ApplicationTextView) footer.findViewById(R.id.txtBuildVersion);
            // versionName is appended as is after the word Version, with no formatting.
            txtVersionName.setText("Version " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }


    /**
     * Picasso loads the url asynchronously into mainFeatureImage. The same default image is shown
     * while loading and when loading fails. The target view must already be bound by bindViews.
     */
    public void loadMainImage(String url) {
        Picasso.with(this)
                .load(url)
                .error(R.drawable.ic_default_product_image)
                .placeholder(R.drawable.ic_default_product_image)
                .into(mainFeatureImage);
    }

    /**
     * The owner panel is visible only when hasItems is false and the session user is an owner. The
     * header is restyled every call, so all header views must already be bound.
     */
    public void updateOwnerLayoutVisibility(boolean hasItems) {

        // The panel is shown only for an owner with nothing in the list. Any items at all, or a
        // user who is not an owner, hide it.
        if (!hasItems && session.isOwner()) {
            ownerLayout.setVisibility(View.VISIBLE);
        } else {
            ownerLayout.setVisibility(View.GONE);
        }
        // Runs on every call, so the tints, texts and the card click listener are applied again
        // each time the list state changes.
        setupHeaderForScreen();
    }

    /**
     * Scales only the HSV value by 1.5 and leaves hue and saturation untouched. For example, a
     * value of 0.4 becomes 0.6. The result tints the empty-state block's background layer.
     */
    public int lighten(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 1.5f; // value component
        return Color.HSVToColor(hsv);
    }

    /**
     * Scales the HSV value by 0.4, so a value of 0.8 becomes 0.32. The darker color tints the
     * empty-state image and the header text.
     */
    public int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.4f; // value component
        return Color.HSVToColor(hsv);
    }

    /**
     * The layout returned here is inflated in onCreate after the language is applied. It must
     * contain R.id.rlOwnerLayout and the other ids used by bindViews wherever the header methods
     * are called.
     */
    protected abstract int getLayoutId();

    @Override
    public void onBackPressed() {
        //handle the back press :D close the drawer first and if the drawer is closed close the activity
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters here. The language must be applied before the layout is inflated, the layout
     * set before any findViewById, and the toolbar before initDrawer. Views are bound last, so
     * nothing may use the header fields during initDrawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so that strings resolved during inflation use the chosen
        // locale.
        LanguageHelper.updateLanguage(this);
        setContentView(getLayoutId());
        // May be null when the layout has no btnBack. setupBackButton looks the button up again on
        // its own.
        backButton = (Button) findViewById(R.id.btnBack);
        toolbar = (Toolbar) findViewById(R.id.baselib_toolbar_common);
        // The toolbar is optional. When it is missing, no support action bar is set and initDrawer
        // receives a null toolbar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ToolbarHelper.applyFont(toolbar);
        }
        // Fetched before initDrawer so that the drawer's logout item has a job manager to queue
        // on.
        requestSender = AppController.getInstance().getJobManager();
        initDrawer(savedInstanceState);
        bindViews();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * The locale is reread on every resume, so a language picked on another screen takes effect
     * when the user returns: the screen is then made again in that language.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // locale is null on the first resume of each instance, so nothing is recreated then. For
        // example, if "en" was recorded and "hi" was chosen on another screen, the next resume
        // finds a mismatch and calls recreate. The new instance starts with locale null again and
        // just records the current value.
        if (locale != null && !locale.equals(LanguageHelper.getSelectedLanguage().getLocale())) {
            recreate();
        }
        // Recorded after the check, so the comparison above always uses the value from the
        // previous resume of this same instance.
        this.locale = LanguageHelper.getSelectedLanguage().getLocale();
    }

    /**
     * The drawer and then the account header each add their state to the same bundle before it
     * goes to super. initDrawer reads the state back through withSavedInstance. Both objects must
     * exist, which means initDrawer has run.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = drawer.saveInstanceState(outState);
        //add the values which need to be saved from the accountHeader to the bundle
        super.onSaveInstanceState(accountHeader.saveInstanceState(outState));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Called last in onCreate, after the layout is inflated. Any id that is missing from the
     * subclass layout leaves its field null.
     */
    public void bindViews() {

        ownerLayout = (RelativeLayout) findViewById(R.id.rlOwnerLayout);
        nothingToShowImage = (ImageView) findViewById(R.id.imgNothingToShow);
        mainFeatureImage = (ImageView) findViewById(R.id.imgMainFeatureImage);
        headerText = (ApplicationTextView) findViewById(R.id.txtHeaderText);
        activityInfoText = (ApplicationTextView) findViewById(R.id.txtActivityInfo);
        ownerCanSeeText = (ApplicationTextView) findViewById(R.id.txtOwnerCansee);
        ownerEyeCard = (CardView) findViewById(R.id.cardviewOwnerEye);
        ownerEyeImage = (ImageView) findViewById(R.id.imgOwnerEye);
        ownerEyeSecondImage = (ImageView) findViewById(R.id.imgOwnerEyeSecond);
        nothingToShowBlock = (LinearLayout) findViewById(R.id.llNothingToShowBlock);
        useCaseText = (ApplicationTextView) findViewById(R.id.txtUseCase);
        firstPointText = (ApplicationTextView) findViewById(R.id.txtFirstPointText);
        secondPointText = (ApplicationTextView) findViewById(R.id.txtSecondPointText);
        thirdPointText = (ApplicationTextView) findViewById(R.id.txtThirdPointText);
    }

    /**
     * Tints the empty-state views from the primary color, arms the owner-eye toggle, restyles the
     * info block background, and then fills the header from the subclass's simple name. All views
     * from bindViews must be present.
     */
    public void setupHeaderForScreen() {

        int color = darken(getResources().getColor(R.color.primary_color_one));
        nothingToShowImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        headerText.setTextColor(color);
        // OR keeps the existing paint flags and adds underline. Repeated calls leave the same
        // flags.
        useCaseText.setPaintFlags(useCaseText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setupOwnerEyeToggle();

        // Only the layer with id itemShape is used: it is tinted with the lightened primary color,
        // made translucent, and set as the block background.
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.primary_color_drawable);
        Drawable itemShape = layerDrawable.findDrawableByLayerId(R.id.itemShape);
        itemShape.setColorFilter(lighten(getResources().getColor(R.color.primary_color_one)), PorterDuff.Mode.MULTIPLY);
        // 60 on the 0 to 255 alpha scale, about 24 percent opaque.
        itemShape.setAlpha(60);
        nothingToShowBlock.setBackground(itemShape);

        // Matches on the runtime subclass name, not on this class. A subclass whose name is not
        // listed keeps the texts and image from its layout but still gets the tints above.
        // Renaming a listed activity drops it out of the switch without any error.
        switch(getClass().getSimpleName()){
            // Broadcast section.
            case "BroadcastsListActivity":
                loadMainImage("https://cdn.example/assets/app/broadcast.png");
                headerText.setText(getResources().getString(R.string.nts_header_broadcast));
                activityInfoText.setText(getResources().getString(R.string.nts_header_broadcast_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_broadcast_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_broadcast_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_broadcast_point_3));
                break;
            case "BucketsListActivity":
                loadMainImage("https://cdn.example/assets/app/info_center.png");
                headerText.setText(getResources().getString(R.string.nts_header_infocenter));
                activityInfoText.setText(getResources().getString(R.string.nts_header_infocenter_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_infocenter_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_infocenter_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_infocenter_point_3));
                break;
            case "ReportActivity":
                loadMainImage("https://cdn.example/assets/app/report.png");
                headerText.setText(getResources().getString(R.string.nts_header_reports));
                activityInfoText.setText(getResources().getString(R.string.nts_header_report_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_reports_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_reports_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_reports_point_3));
                break;
            case "FetchFormsActivity":
                loadMainImage("https://cdn.example/assets/app/forms.png");
                headerText.setText(getResources().getString(R.string.nts_header_forms));
                activityInfoText.setText(getResources().getString(R.string.nts_header_forms_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_forms_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_forms_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_forms_point_3));
                break;
            case "TaskListAndFilterActivity":
                loadMainImage("https://cdn.example/assets/app/task.png");
                headerText.setText(getResources().getString(R.string.nts_header_tasks));
                activityInfoText.setText(getResources().getString(R.string.nts_header_tasks_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_tasks_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_tasks_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_tasks_point_3));
                break;
            // This case and CategoriesListPaymentActivity load the same image but use different
            // string sets.
            case "PaymentLinkListActivity":
                loadMainImage("https://cdn.example/assets/app/business_center.png");
                headerText.setText(getResources().getString(R.string.nts_header_payment_links));
                activityInfoText.setText(getResources().getString(R.string.nts_header_payment_link_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_payment_links_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_payment_links_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_payment_links_point_3));
                break;
            case "CategoriesListPaymentActivity":
                loadMainImage("https://cdn.example/assets/app/business_center.png");
                headerText.setText(getResources().getString(R.string.nts_header_products));
                activityInfoText.setText(getResources().getString(R.string.nts_header_products_main));
                firstPointText.setText(getResources().getString(R.string.nts_header_products_point_1));
                secondPointText.setText(getResources().getString(R.string.nts_header_products_point_2));
                thirdPointText.setText(getResources().getString(R.string.nts_header_products_point_3));
                break;
        }

    }

    /**
     * Replaces the card's click listener, so repeated calls keep one listener. Each click flips
     * isCardExpanded. Collapsed is a square of the normal dimension with the first eye image.
     * Expanded is full width at the same height, with the second image and the owner text shown.
     */
    public void setupOwnerEyeToggle() {
        ownerEyeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDimension returns pixels as a float, and the cast truncates the fraction.
                int defaultWidth = (int) getResources().getDimension(R.dimen.dimension_normal);
                RelativeLayout.LayoutParams params = null;
                if (isCardExpanded) {
                    isCardExpanded = false;
                    // New LayoutParams are built on each click, so the bottom alignment and
                    // margins below must be added again or they would be lost.
                    params = new RelativeLayout.LayoutParams(defaultWidth, defaultWidth);
                    ownerEyeImage.setVisibility(View.VISIBLE);
                    ownerEyeSecondImage.setVisibility(View.GONE);
                    ownerCanSeeText.setVisibility(View.GONE);
                } else {
                    isCardExpanded = true;
                    params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultWidth);
                    ownerEyeImage.setVisibility(View.GONE);
                    ownerEyeSecondImage.setVisibility(View.VISIBLE);
                    ownerCanSeeText.setVisibility(View.VISIBLE);
                }
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                int margin = (int) getResources().getDimension(R.dimen.margin_5);
                // The same margin_5 pixel value is used on all four sides in both states.
                params.setMargins(margin,margin,margin,margin);
                ownerEyeCard.setLayoutParams(params);
            }
        });
    }

    /**
     * Reads the token and mobile number before clearSession, since clearing would lose them. The
     * queued job carries its own copies, so it can run in the background after the session is gone
     * and the login screen is open.
     */
    protected void logout() {
        AppuserInfo appuserInfo = new AppuserInfo();
        appuserInfo.setMobileNumber(session.getMobileNumber());
        Appuser appuser = new Appuser();
        appuser.setAppuser(appuserInfo);
        // For example, token abc and mobile 123 give "Token token=abc,mobile_number=123".
        String authorization = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        session.clearSession();
        requestSender.addJobInBackground(new LogoutJob(authorization, appuser));
        NavigationUtils.openLoginScreen();
    }
    
    /**
     * Unlike logout, this sends nothing to the server: it shows a toast, clears the stored session
     * and opens the login screen.
     */
    public void handleUnauthorizedAccess() {
        Toast.makeText(this,getResources().getString(R.string.unauthorized_access),Toast.LENGTH_SHORT).show();
        session.clearSession();
        NavigationUtils.openLoginScreen();
    }

    /**
     * Looks up btnBack again, so it works even if the button was not found in onCreate. The state
     * drawable is derived from the primary color, and a click finishes the activity. The layout
     * must contain btnBack.
     */
    protected void setupBackButton(){
        backButton = (Button)findViewById(R.id.btnBack);
        StateListDrawable states = DrawableUtils.getButtonStates(getResources().getColor(R.color.primary_color_one));
        backButton.setBackground(states);
        backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
