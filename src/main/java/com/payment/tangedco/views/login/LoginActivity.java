/*
 * Runs the login screen. onCreate first clears the application's cookies and session, then binds
 * the fields and links and builds an AuthPresenter with this activity as its DetailsView. The
 * login button hides the keyboard and requests any missing permissions; when all are granted, it
 * sends the typed id, the device's ANDROID_ID and the password to presenter.login. The
 * forgot-password link shows UsernameDialogFragment, whose onUsernameEntered callback passes the
 * number to presenter.fetchDetails. refreshDetails reports invalid credentials, and onDestroy
 * releases the presenter.
 */
package com.payment.tangedco.views.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.auth.AuthPresenter;
import app.auth.DetailsView;
import app.changepassword.UsernameDialogFragment;
import app.core.MainApplication;
import app.core.PermissionUtils;
import app.core.ScreenRoute;
import app.core.Logger;

import com.payment.tangedco.views.base.StaticPageActivity;
import com.payment.tangedco.views.faq.FaqActivity;
import com.payment.tangedco.views.signup.FindConsumerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
import app.base.BaseActivity;

public final class LoginActivity extends BaseActivity implements DetailsView, UsernameDialogFragment.UsernameListener
{

    /**
     * Shared launcher instance; callers build this screen's intent through launcher.createIntent.
     */
    public static final Launcher launcher = new Launcher( null );
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private EditText loginIdField;
    private EditText passwordField;
    private Button loginButton;
    private TextView helpLink;
    private TextView signUpLink;
    private TextView faqLink;
    private TextView contactLink;
    private TextView forgotPasswordLink;
    private AuthPresenter presenter;

    public static final class Launcher
    {
        private Launcher()
        {
        }

        public Launcher( DefaultConstructorMarker defaultConstructorMarker )
        {
            this();
        }

        public final Intent createIntent( Activity screen )
        {
            Intent intent = new Intent( screen, LoginActivity.class );
            // A fixed combination of Intent flags is added to every login intent this launcher
            // builds.
            intent.addFlags( 335544320 );

            return intent;
        }
    }

    /**
     * Reads the Settings.Secure "android_id" value for this device and submits it with the typed
     * credentials.
     */
    private void submitWithDeviceId()
    {
        String deviceId = Settings.Secure.getString(
                getContentResolver(),
                "android_id"
        );

        AuthPresenter presenter = this.presenter;
        Intrinsics.checkNotNull( presenter );

        MainApplication application = this.mainApplication;
        Intrinsics.checkNotNull( application );

        // The login id typed is the mobile number (onCreate has cleared the stored one).
        String mobileNo = loginIdField.getText().toString();
        Intrinsics.checkNotNull( mobileNo );

        Intrinsics.checkNotNullExpressionValue( deviceId, "deviceId" );
        // Argument order is mobile number, device id, then password.
        presenter.login( mobileNo, deviceId, passwordField.getText().toString() );
    }

    private static final void handleLoginClick( LoginActivity this$0, View view )
    {
        Intrinsics.checkNotNullParameter( this$0, "this$0" );
        this$0.attemptLogin();
    }

    private static final void handleFaqClick( LoginActivity this$0, View view )
    {
        Intrinsics.checkNotNullParameter( this$0, "this$0" );
        // The keyboard is hidden before forward navigation so it does not stay open over the next
        // screen.
        this$0.hideKeyboard();

        Intent intent = FaqActivity.Companion.createIntent( this$0 );
        this$0.startActivityForward( intent );
    }

    private static final void handleStaticPageClick( LoginActivity this$0, View view )
    {
        Intrinsics.checkNotNullParameter( this$0, "this$0" );
        this$0.hideKeyboard();

        Intent launcher = StaticPageActivity.Companion.createIntent( this$0, false );
        this$0.startActivityForward( launcher );
    }

    private static final void handleSignUpClick( LoginActivity this$0, View view )
    {
        Intrinsics.checkNotNullParameter( this$0, "this$0" );

        Intent launcher = FindConsumerActivity.Companion.createIntent( this$0, false );
        this$0.startActivity( launcher );
        // This screen is finished after the sign-up screen starts, so back does not return to
        // login; the FAQ and static-page handlers keep it open instead.
        this$0.finish();
    }

    private static final void handleFindConsumerClick( LoginActivity this$0, View view )
    {
        Intrinsics.checkNotNullParameter( this$0, "this$0" );

        Intent findConsumerIntent = FindConsumerActivity.Companion.createIntent( this$0, true );
        this$0.startActivity( findConsumerIntent );
        // Same flow as handleSignUpClick, except createIntent receives true instead of false.
        this$0.finish();
    }

    private static final void handleForgotPasswordClick( LoginActivity this$0, View it )
    {
        Intrinsics.checkNotNullParameter( this$0, "this$0" );
        FragmentTransaction transaction = this$0.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue( transaction, "supportFragmentManager.beginTransaction()" );

        // Drop any dialog that is still showing before a new one is added
        Fragment fragment = this$0.getSupportFragmentManager().findFragmentByTag( "dialog" );
        if( fragment != null )
            transaction.remove( fragment );

        // Adding the transaction to the back stack lets back dismiss the dialog. show() commits it
        // under the "dialog" tag, which is the tag the lookup above searches for on the next tap.
        transaction.addToBackStack( null );

        UsernameDialogFragment.factory.create( this$0 ).show( transaction, "dialog" );
        this$0.logScreenEvent( ScreenRoute.FORGOT_PASS );
    }

    private void attemptLogin()
    {
        hideKeyboard();

        // With permissions missing, this tap only requests them and nothing is submitted; the user
        // has to tap again after granting them.
        if( !PermissionUtils.hasAllPermissions( this ) )
        {
            PermissionUtils.requestAllPermissions( this );
        }
        else if( Build.VERSION.SDK_INT >= 3 )
        {
            submitWithDeviceId();
        }
    }

    @Override
    public void onUsernameEntered( String mobileNo  )
    {
        AuthPresenter presenter = this.presenter;
        Intrinsics.checkNotNull( presenter );
        presenter.fetchDetails( mobileNo );
    }

    @Override
    protected ScreenRoute getAnalyticsEvent()
    {
        return ScreenRoute.LOGIN;
    }

    @Override
    protected void onCreate( Bundle bundle )
    {
        super.onCreate( bundle );
        setContentView( R.layout.activityLogin );

        MainApplication application = this.mainApplication;
        Intrinsics.checkNotNull( application );
        // Cookies and session are cleared before anything else, so a login made from this screen
        // starts with no leftover state.
        application.clearCookies();

        MainApplication application2 = this.mainApplication;
        Intrinsics.checkNotNull( application2 );
        application2.clearSession();

        this.loginIdField = (EditText) findViewById( R.id.loginIdField );
        this.passwordField = (EditText) findViewById( R.id.passwordField );
        this.loginButton = (Button) findViewById( R.id.loginButton );
        this.helpLink = (TextView) findViewById( R.id.helpLink );
        this.signUpLink = (TextView) findViewById( R.id.signUpLink );
        this.faqLink = (TextView) findViewById( R.id.faqLink );
        this.contactLink = (TextView) findViewById( R.id.contactLink );
        this.forgotPasswordLink = (TextView) findViewById( R.id.forgotPasswordLink );
        
        MainApplication application3 = this.mainApplication;
        Intrinsics.checkNotNull( application3 );

        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue( applicationContext, "applicationContext" );
        // The presenter receives the application, the application context and this activity as its
        // view; the click handlers and onDestroy rely on it being set here.
        this.presenter = new AuthPresenter( application3, applicationContext, this );

        Button button = this.loginButton;
        Intrinsics.checkNotNull( button );
        // Each listener forwards to a static handler, passing this activity as this$0.
        button.setOnClickListener( view -> handleLoginClick( this, view ) );

        TextView textView = this.helpLink;
        Intrinsics.checkNotNull( textView );
        textView.setOnClickListener( view -> handleFaqClick( this, view ) );

        TextView textView2 = this.signUpLink;
        Intrinsics.checkNotNull( textView2 );
        textView2.setOnClickListener( view -> handleStaticPageClick( this, view ) );

        TextView textView3 = this.faqLink;
        Intrinsics.checkNotNull( textView3 );
        textView3.setOnClickListener( view -> handleSignUpClick( this, view ) );

        TextView textView4 = this.contactLink;
        Intrinsics.checkNotNull( textView4 );
        textView4.setOnClickListener( view -> handleFindConsumerClick( this, view ) );

        TextView textView5 = this.forgotPasswordLink;
        Intrinsics.checkNotNull( textView5 );
        textView5.setOnClickListener( view -> handleForgotPasswordClick( this, view ) );
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        AuthPresenter authPresenter = this.presenter;
        Intrinsics.checkNotNull( authPresenter );
        // Releases the presenter when the screen is destroyed; presenter is only non-null after
        // onCreate has run.
        authPresenter.release();
    }

    @Override
    public void refreshDetails()
    {
        Logger.log( "Invalid credentials" );
        showToast( R.string.invalidCredentials );
        logScreenEvent( ScreenRoute.LOGIN_FAILURE );
    }
}
