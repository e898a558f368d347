/*
 * Lets the user edit profile details, submit them and pick a profile picture from the gallery.
 * onCreate binds the form and reads the _first_login extra. It then creates the presenter with
 * this activity as its view and asks it to load the profile, and showProfile copies what it
 * receives into the fields and spinners. Submit hands every field's current value to
 * presenter.register; the error callbacks show a toast and focus the matching field, and
 * onRegistered either goes back or, after a first login, opens the main screen. A picked image's
 * file path is shown here and stored on the application object, where the overview screen reads it
 * on resume.
 */
package com.payment.tangedco.views.profile;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.payment.tangedco.views.MainFragmentActivity;

import app.base.BaseActivity;
import app.binding.DatePickerField;
import app.core.DateFormatter;
import app.core.Logger;
import app.core.PermissionUtils;
import app.core.ScreenRoute;
import app.model.ProfileDetail;
import app.profile.RegistrationPresenter;
import app.profile.RegistrationView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.galmelia.tangedco.R;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProfileUpdateActivity extends BaseActivity implements RegistrationView {
   /**
    * Shared instance; callers build this screen's intent through it.
    */
   public static final ProfileUpdateActivity.Launcher LAUNCHER = new ProfileUpdateActivity.Launcher(null);
   private EditText firstNameField;
   private EditText lastNameField;
   private EditText dobField;
   private Spinner titleSpinner;
   private Spinner genderSpinner;
   private Spinner idTypeSpinner;
   private EditText emailField;
   private EditText mobileField;
   private EditText addressField;
   private EditText stateField;
   private EditText countryField;
   private EditText pinCodeField;
   private Toolbar toolbar;
   private ImageView profileImage;
   private FloatingActionButton submitButton;
   private RegistrationPresenter presenter;
   /**
    * Set from the _first_login extra; decides whether the welcome alert appears and where
    * onRegistered goes after a successful save.
    */
   private boolean firstLogin;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   // Only the placeholder "NA" counts as a value that was not provided.
   private final boolean isNotProvided(String value) {
      // A null or empty value is not NA, so it counts as provided and showProfile writes it into
      // the field.
      return !TextUtils.isEmpty(value) && "NA".equals(value);
   }

   /**
    * Returns the position of value in the string-array resource resId, compared
    * case-insensitively, or -1 when no entry matches; for an array Mr, Mrs, Ms and the value MRS
    * the result is 1.
    */
   private final int indexOfArrayItem(int resId, String value) {
      String[] items = this.getResources().getStringArray(resId);
      List<String> list = Arrays.asList(Arrays.copyOf(items, items.length));
      int count = list.size();

      for (int i = 0; i < count; ++i) {
         if (StringsKt.equals(list.get(i), value, true)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Sends the twelve form values as strings in a fixed order: first and last name, title, date of
    * birth, gender, ID type, email, mobile, address, state, country and pin. Because all of them
    * are strings, reordering the arguments would still compile but would send values to the wrong
    * parameters.
    */
   private static final void onSubmitClicked(ProfileUpdateActivity activity, View view) {
      activity.hideKeyboard();
      activity.presenter.register(
            activity.firstNameField.getText().toString(),
            activity.lastNameField.getText().toString(),
            activity.titleSpinner.getSelectedItem().toString(),
            activity.dobField.getText().toString(),
            activity.genderSpinner.getSelectedItem().toString(),
            activity.idTypeSpinner.getSelectedItem().toString(),
            activity.emailField.getText().toString(),
            activity.mobileField.getText().toString(),
            activity.addressField.getText().toString(),
            activity.stateField.getText().toString(),
            activity.countryField.getText().toString(),
            activity.pinCodeField.getText().toString());
   }

   /**
    * Opens the gallery picker only when the permission helper reports every permission granted; if
    * no app can handle the pick intent, the exception is caught and a toast is shown instead.
    */
   private static final void onProfileImageClicked(ProfileUpdateActivity activity, View view) {
      Logger.log("onProfileImageClicked");
      if (!PermissionUtils.hasAllPermissions(activity)) {
         activity.showToast(R.string.permission_required);
         return;
      }
      try {
         // Request code 1 is handled in onActivityResult.
         activity.startActivityForResult(new Intent("android.intent.action.PICK",
               MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
      } catch (ActivityNotFoundException e) {
         activity.showToast(R.string.error_no_gallery_app);
      }
   }

   /**
    * Same steps as on the overview screen: nothing for an empty path, a toast when permissions are
    * missing, otherwise a half-size decode into profileImage.
    */
   private final void loadProfileImage(String filePath) {
      if (!TextUtils.isEmpty(filePath)) {
         if (!PermissionUtils.hasAllPermissions(this)) {
            this.showToast(R.string.permission_required);
         } else {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inSampleSize = 2;
            this.profileImage.setImageBitmap(BitmapFactory.decodeFile(filePath, bmOptions));
         }
      }

   }

   /**
    * Each of the show*Error callbacks logs, shows its own toast and moves focus to the field at
    * fault, so the user lands on the value to correct.
    */
   @Override
   public void showMobileLengthError() {
      Logger.log("onInvalidMobileNo");
      this.showToast(R.string.error_invalid_mobile);
      this.mobileField.requestFocus();
   }

   @Override
   public void onRegisterFailed() {
      Logger.log("onProfileUpdateError");
      this.showToast(R.string.error_profile_update);
      this.logScreenEvent(ScreenRoute.PROFILE_UPDATE_FAILURE);
   }

   @Override
   public void showPinError() {
      Logger.log("onPinCodeMissing");
      this.showToast(R.string.error_pin_code_missing);
      this.pinCodeField.requestFocus();
   }

   @Override
   public void showMobileEmptyError() {
      Logger.log("onMobileNoMissing");
      this.showToast(R.string.error_mobile_missing);
      this.mobileField.requestFocus();
   }

   @Override
   public void showFirstNameError() {
      Logger.log("onFirstNameMissing");
      this.showToast(R.string.error_first_name_missing);
      this.firstNameField.requestFocus();
   }

   @Override
   public void showCountryError() {
      Logger.log("onCountryMissing");
      this.showToast(R.string.error_country_missing);
      this.countryField.requestFocus();
   }

   @Override
   protected ScreenRoute getAnalyticsEvent() {
      return ScreenRoute.PROFILE_UPDATE;
   }

   @Override
   public void showStateError() {
      Logger.log("onStateMissing");
      this.showToast(R.string.error_state_missing);
      this.stateField.requestFocus();
   }

   /**
    * On an ordinary edit, going back returns to the previous screen. After a first login, it marks
    * the profile as updated on the application object, opens the main screen and finishes this
    * one, so Back does not return to the form.
    */
   @Override
   public void onRegistered() {
      Logger.log("onProfileUpdated");
      this.showToast(R.string.msg_profile_updated);
      this.logScreenEvent(ScreenRoute.PROFILE_UPDATE_SUCCESS);
      if (!this.firstLogin) {
         this.onBackPressed();
      } else {
         this.mainApplication.setProfileUpdated(true);
         this.startActivityBackward(MainFragmentActivity.Companion.createIntent(this));
         this.finish();
      }

   }

   @Override
   public void showLastNameError() {
      Logger.log("onLastNameMissing");
      this.showToast(R.string.error_last_name_missing);
      this.lastNameField.requestFocus();
   }

   @Override
   public void showInvalidEmailError() {
      Logger.log("onInvalidEmail");
      this.showToast(R.string.error_invalid_email);
      this.emailField.requestFocus();
   }

   @Override
   public void showPinLengthError() {
      Logger.log("onPinCodeMissing");
      this.showToast(R.string.error_pin_code_invalid);
      this.pinCodeField.requestFocus();
   }

   @Override
   public void showEmailEmptyError() {
      Logger.log("onEmailMissing");
      this.showToast(R.string.error_email_missing);
      this.emailField.requestFocus();
   }

   /**
    * Logs the failure and leaves the form with whatever it already holds.
    */
   @Override
   public void showEmptyProfile() {
      Logger.log("profileRetrieveError");
      this.logScreenEvent(ScreenRoute.PROFILE_OVERVIEW_ERROR);
   }

   /**
    * Copies each loaded value into its field unless it is the placeholder NA; a placeholder leaves
    * the field untouched instead of showing the text NA.
    */
   @Override
   public void showProfile(ProfileDetail profileInfo) {
      Logger.log("onPopulateProfileInfo");
      String firstName = profileInfo.getFirstName();
      if (!this.isNotProvided(firstName)) {
         this.firstNameField.setText(firstName);
      }

      String lastName = profileInfo.getLastName();
      if (!this.isNotProvided(lastName)) {
         this.lastNameField.setText(lastName);
      }

      String email = profileInfo.getEmailId();
      if (!this.isNotProvided(email)) {
         this.emailField.setText(email);
      }

      String mobile = profileInfo.getMobileNo();
      if (!this.isNotProvided(mobile)) {
         this.mobileField.setText(mobile);
      }

      String address = profileInfo.getResAddress();
      if (!this.isNotProvided(address)) {
         this.addressField.setText(address);
      }

      String state = profileInfo.getResState();
      if (!this.isNotProvided(state)) {
         this.stateField.setText(state);
      }

      String country = profileInfo.getResCountry();
      if (!this.isNotProvided(country)) {
         this.countryField.setText(country);
      }

      String pin = profileInfo.getResPin();
      if (!this.isNotProvided(pin)) {
         this.pinCodeField.setText(pin);
      }

      String dob = profileInfo.getDob();
      if (!this.isNotProvided(dob)) {
         this.dobField.setText(DateFormatter.formatDateSlash(dob));
      }

      // The spinners are set from other profile values: gender picks the title_array entry,
      // marital the gender_array entry and occupation the id_type_array entry, each found by
      // indexOfArrayItem.
      String gender = profileInfo.getGender();
      if (!this.isNotProvided(gender)) {
         this.titleSpinner.setSelection(this.indexOfArrayItem(R.array.title_array, gender));
      }

      String marital = profileInfo.getMarital();
      if (!this.isNotProvided(marital)) {
         this.genderSpinner.setSelection(this.indexOfArrayItem(R.array.gender_array, marital));
      }

      String occupation = profileInfo.getOccupation();
      if (!this.isNotProvided(occupation)) {
         this.idTypeSpinner.setSelection(this.indexOfArrayItem(R.array.id_type_array, occupation));
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 1 is the request code of the image pick. A cancelled pick or
      // missing data leaves the current image unchanged.
      if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
         // The progress indicator covers the lookup and is hidden afterwards, whether or not a
         // path was found.
         this.showProgress();
         Uri selectedImage = data.getData();
         // _data is the MediaStore column that holds the image's file path. The cursor is closed
         // in finally even if reading fails, and an empty result or a missing column leaves
         // picturePath null, so the image is not touched.
         String[] filePathColumn = new String[]{"_data"};
         ContentResolver contentResolver = this.getContentResolver();
         Cursor cursor = contentResolver.query(selectedImage, filePathColumn, null, null, null);
         String picturePath = null;
         if (cursor != null) {
            try {
               if (cursor.moveToFirst()) {
                  int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                  if (columnIndex >= 0) {
                     picturePath = cursor.getString(columnIndex);
                  }
               }
            } finally {
               cursor.close();
            }
         }
         // The path is shown now and saved on the application object, where this screen's onCreate
         // and the overview screen's onResume read it back.
         if (picturePath != null) {
            this.loadProfileImage(picturePath);
            this.mainApplication.setProfileImage(picturePath);
         }
         this.hideProgress2();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_profile_update);
      this.firstNameField = (EditText) this.findViewById(R.id.first_name_input);
      this.lastNameField = (EditText) this.findViewById(R.id.last_name_input);
      this.dobField = (EditText) this.findViewById(R.id.dob_input);
      this.titleSpinner = (Spinner) this.findViewById(R.id.title_spinner);
      this.genderSpinner = (Spinner) this.findViewById(R.id.gender_spinner);
      this.idTypeSpinner = (Spinner) this.findViewById(R.id.id_type_spinner);
      this.emailField = (EditText) this.findViewById(R.id.email_input);
      this.mobileField = (EditText) this.findViewById(R.id.mobile_input);
      this.addressField = (EditText) this.findViewById(R.id.address_input);
      this.stateField = (EditText) this.findViewById(R.id.state_input);
      this.countryField = (EditText) this.findViewById(R.id.country_input);
      this.pinCodeField = (EditText) this.findViewById(R.id.pin_code_input);
      this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
      this.profileImage = (ImageView) this.findViewById(R.id.profile_image);
      this.submitButton = (FloatingActionButton) this.findViewById(R.id.submit_button);
      this.submitButton.bringToFront();
      // Without an intent or the extra, firstLogin stays false and the screen acts as an ordinary
      // edit.
      if (this.getIntent() != null) {
         this.firstLogin = this.getIntent().getBooleanExtra("_first_login", false);
      }

      this.setSupportActionBar(this.toolbar);
      this.setShowHomeEnabled(true);
      this.setTitle(R.string.title_profile_update);
      new DatePickerField(this, R.id.dob_input);
      // The presenter is created before loadProfile and before the click listeners are set, so
      // neither can find it unset.
      this.presenter = new RegistrationPresenter(this.mainApplication, this.getApplicationContext(), this);
      this.presenter.loadProfile();
      this.loadProfileImage(this.mainApplication.getProfileImage());
      if (this.firstLogin) {
         // Shown only when the screen was opened as a first login.
         this.showAlert("Update Profile", "Dear Consumer,\nplease update your profile details to serve you better.");
      }

      this.submitButton.setOnClickListener(view -> onSubmitClicked(this, view));
      this.profileImage.setOnClickListener(view -> onProfileImageClicked(this, view));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Detaches the presenter created in onCreate once the base class has run its own teardown.
      this.presenter.detach();
   }

   @Override
   public void showAddressError() {
      Logger.log("onAddressMissing");
      this.showToast(R.string.error_address_missing);
      this.addressField.requestFocus();
   }

   @Override
   public void showDobError() {
      Logger.log("onDobMissing");
      this.showToast(R.string.error_dob_missing);
      this.dobField.requestFocus();
   }

   public static final class Launcher {
      private Launcher() {
      }

      public Launcher(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * forEdit is stored as the _first_login extra, so true makes the screen act as a first login
       * and false as an ordinary edit.
       */
      public final Intent createIntent(Activity activity, boolean forEdit) {
         Intent intent = new Intent(activity, ProfileUpdateActivity.class);
         intent.putExtra("_first_login", forEdit);
         return intent;
      }
   }
}
