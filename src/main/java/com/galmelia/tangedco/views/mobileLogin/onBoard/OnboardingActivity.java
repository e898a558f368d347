/*
 * Runs a two-page onboarding pager, then hands off to the mobile login screen. onCreate builds the
 * pager adapter from the page layouts and wires up Next and Skip. Next advances one page at a
 * time; past the last page it, like Skip, starts MobileLoginActivity and finishes this activity,
 * so Back does not return here. Views are fetched through findCachedViewById, which stores each
 * view it finds in viewCache so later lookups skip findViewById.
 */
package com.galmelia.tangedco.views.mobileLogin.onBoard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.mobileLogin.MobileLoginActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import adapters.OnboardingPagerAdapter;
public final class OnboardingActivity extends AppCompatActivity {
   public static final OnboardingActivity.Companion Companion = new OnboardingActivity.Companion((DefaultConstructorMarker)null);
   private OnboardingPagerAdapter adapter;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   private static final void handleNextClick(OnboardingActivity activity, int[] layouts, View view) {
      // With two layouts, nextItem is 1 on page 0, so the pager moves. On page 1, nextItem is 2,
      // which is not below 2, so login starts instead.
      int nextItem = ((ViewPager)activity.findCachedViewById(R.id.viewPager)).getCurrentItem() + 1;
      if (nextItem < layouts.length) {
         ((ViewPager)activity.findCachedViewById(R.id.viewPager)).setCurrentItem(nextItem);
      } else {
         activity.startActivity(new Intent(activity, MobileLoginActivity.class));
         activity.finish();
      }
   }

   /**
    * Does the same hand-off as pressing Next on the last page, so any remaining pages are never
    * shown.
    */
   private static final void handleSkipClick(OnboardingActivity activity, View view) {
      activity.startActivity(new Intent(activity, MobileLoginActivity.class));
      activity.finish();
   }

   /**
    * On a cache miss this calls findViewById. A null result is returned but not cached, so a later
    * call searches again.
    */
   public View findCachedViewById(int id) {
      Map<Integer, View> cache = this.viewCache;
      View cached = cache.get(id);
      View result = cached;
      if (cached == null) {
         View found = this.findViewById(id);
         result = found;
         if (found != null) {
            cache.put(id, found);
            result = found;
         }
      }

      return result;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_onboarding);
      // The same array goes to the adapter and is captured by the Next listener, whose bound check
      // uses its length.
      final int[] layouts = new int[]{R.layout.fragment_onboard_page_one, R.layout.fragment_onboard_page_two};
      this.adapter = new OnboardingPagerAdapter(this, layouts);
      ViewPager pager = (ViewPager)this.findCachedViewById(R.id.viewPager);
      pager.setAdapter(this.adapter);
      ((Button)this.findCachedViewById(R.id.btnNext)).setOnClickListener(view -> handleNextClick(this, layouts, view));
      ((TextView)this.findCachedViewById(R.id.tvSkip)).setOnClickListener(view -> handleSkipClick(this, view));
   }

   /**
    * Has no members. The constructor that takes a marker only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
