/*
 * Shows a user's profile as a read-only list of icon rows built in code, plus the profile picture
 * whose path is kept on the application object. onCreate binds the views and creates the presenter
 * with this activity as its view. onResume asks that presenter to load the profile and redraws the
 * picture on every resume. showProfile, when handed a ProfileDetail, clears the list and appends
 * rows and dividers, so the order of its calls is the order on screen. The edit button opens
 * ProfileUpdateActivity as an ordinary edit, not as a first login.
 */
package com.payment.tangedco.views.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.core.Logger;
import app.core.PermissionUtils;
import app.core.ScreenRoute;
import app.model.ProfileDetail;
import app.profile.ProfileView;
import app.profile.RegistrationPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.galmelia.tangedco.R;
public final class ProfileOverviewActivity extends BaseActivity implements ProfileView {
   /**
    * Shared instance through which other screens build the intent that opens this one.
    */
   public static final ProfileOverviewActivity.Launcher LAUNCHER = new ProfileOverviewActivity.Launcher(null);
   private Toolbar toolbar;
   private LinearLayout contentLayout;
   private ImageView profileImage;
   private FloatingActionButton editButton;
   private RegistrationPresenter presenter;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Appends a thin horizontal line to contentLayout: -1 is MATCH_PARENT width, the height is 1
    * pixel, and the margins are 80 pixels on each side and 10 above and below, all in raw pixels
    * rather than dp.
    */
   private final void addDivider() {
      ImageView divider = new ImageView(this);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
      params.setMargins(80, 10, 80, 10);
      divider.setLayoutParams(params);
      divider.setBackgroundColor(this.getResources().getColor(R.color.profile_divider));
      this.contentLayout.addView(divider);
   }

   /**
    * Inflates one row without a parent, fills its value, label and icon, and appends it to
    * contentLayout after whatever rows are already there.
    */
   private final void addInfoRow(String text, String label, int icon) {
      LayoutInflater inflater = this.getLayoutInflater();
      View row = inflater.inflate(R.layout.profile_detail_row, null);
      ImageView imgItem = (ImageView) row.findViewById(R.id.profile_row_icon);
      TextView txtItem = (TextView) row.findViewById(R.id.profile_row_value);
      TextView txtLabel = (TextView) row.findViewById(R.id.profile_row_label);
      // A row without an icon still keeps the icon's space, so its text
      // lines up with the other rows.
      if (icon == 0) {
         imgItem.setVisibility(View.INVISIBLE);
      } else {
         imgItem.setImageResource(icon);
      }

      txtItem.setText(text);
      txtLabel.setText(label);
      this.contentLayout.addView(row);
   }

   /**
    * Passes false as the first-login flag, so after a successful save the update screen goes back
    * to this one instead of opening the main screen.
    */
   private static final void onEditClicked(ProfileOverviewActivity activity, View view) {
      activity.startActivityBackward(ProfileUpdateActivity.LAUNCHER.createIntent(activity, false));
   }

   /**
    * Does nothing for an empty path, which keeps the current image; shows a toast when the
    * permission helper reports missing permissions; otherwise decodes the file into profileImage.
    */
   private final void loadProfileImage(String filePath) {
      if (!TextUtils.isEmpty(filePath)) {
         if (!PermissionUtils.hasAllPermissions(this)) {
            this.showToast(R.string.permission_required);
         } else {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // A sample size of 2 decodes at half width and half height, a quarter of the pixels: a
            // 4000x3000 photo becomes a 2000x1500 bitmap.
            bmOptions.inSampleSize = 2;
            this.profileImage.setImageBitmap(BitmapFactory.decodeFile(filePath, bmOptions));
         }
      }

   }

   @Override
   protected ScreenRoute getAnalyticsEvent() {
      return ScreenRoute.PROFILE_OVERVIEW;
   }

   /**
    * Rows already on screen stay as they are; only a log line and the error route are recorded.
    */
   @Override
   public void showEmptyProfile() {
      Logger.log("profileRetrieveError");
      this.logScreenEvent(ScreenRoute.PROFILE_OVERVIEW_ERROR);
   }

   @Override
   public void showProfile(ProfileDetail profileInfo) {
      Logger.log("onPopulateProfileInfo");
      // Clearing first matters because onResume reloads the profile on every resume; without it,
      // each return to this screen would append another copy of every row.
      this.contentLayout.removeAllViews();
      // First name wins over last name, and only when both are empty does the row show the text
      // Nil.
      String nameDetail;
      if (!TextUtils.isEmpty(profileInfo.getFirstName())) {
         nameDetail = profileInfo.getFirstName();
      } else if (!TextUtils.isEmpty(profileInfo.getLastName())) {
         nameDetail = profileInfo.getLastName();
      } else {
         nameDetail = "Nil";
      }

      if (!TextUtils.isEmpty(nameDetail)) {
         this.addInfoRow(nameDetail, "Name", R.drawable.ic_profile_name);
         this.addDivider();
      }

      if (!TextUtils.isEmpty(profileInfo.getEmailId())) {
         this.addInfoRow(profileInfo.getEmailId(), "Email", R.drawable.ic_profile_email);
         this.addDivider();
      }

      if (!TextUtils.isEmpty(profileInfo.getMobileNo())) {
         this.addInfoRow(profileInfo.getMobileNo(), "Mobile Number", R.drawable.ic_profile_mobile);
         this.addDivider();
      }

      // Address, state and country each go through trimIndent, which drops the blank first and
      // last lines and the four-space indent, so a single-line value without leading spaces adds
      // itself plus one newline; the pin is appended bare. With address 12 Lake Road, state S, no
      // country and pin 600001 the row reads 12 Lake Road, S and 600001 on three lines. As the
      // last row, it gets no divider after it.
      StringBuilder addressDetail = new StringBuilder();
      if (!TextUtils.isEmpty(profileInfo.getResAddress())) {
         addressDetail.append(StringsKt.trimIndent("\n    " + profileInfo.getResAddress() + "\n    \n    "));
      }

      if (!TextUtils.isEmpty(profileInfo.getResState())) {
         addressDetail.append(StringsKt.trimIndent("\n    " + profileInfo.getResState() + "\n    \n    "));
      }

      if (!TextUtils.isEmpty(profileInfo.getResCountry())) {
         addressDetail.append(StringsKt.trimIndent("\n    " + profileInfo.getResCountry() + "\n    \n    "));
      }

      if (!TextUtils.isEmpty(profileInfo.getResPin())) {
         addressDetail.append(profileInfo.getResPin());
      }

      if (!TextUtils.isEmpty(addressDetail.toString())) {
         this.addInfoRow(addressDetail.toString(), "Residential Address", R.drawable.ic_profile_address);
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_profile_overview);
      this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
      this.contentLayout = (LinearLayout) this.findViewById(R.id.profile_details_layout);
      this.profileImage = (ImageView) this.findViewById(R.id.profile_image);
      this.editButton = (FloatingActionButton) this.findViewById(R.id.edit_profile_button);
      this.setSupportActionBar(this.toolbar);
      this.setShowHomeEnabled(true);
      this.setTitle(R.string.title_profile_overview);
      this.editButton.bringToFront();
      this.presenter = new RegistrationPresenter(this.mainApplication, this.getApplicationContext(), this);
      this.editButton.setOnClickListener(view -> onEditClicked(this, view));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.presenter.detach();
   }

   @Override
   protected void onResume() {
      super.onResume();
      this.presenter.loadProfile();
      this.loadProfileImage(this.mainApplication.getProfileImage());
   }

   public static final class Launcher {
      private Launcher() {
      }

      public Launcher(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final Intent createIntent(Activity activity) {
         return new Intent(activity, ProfileOverviewActivity.class);
      }
   }
}
