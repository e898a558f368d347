/*
 * Wraps one Context and forwards permission, package and application-info queries to it or its
 * PackageManager; the PackageManager lookups throw NameNotFoundException for unknown packages. Two
 * methods add logic. isCallerInstantApp uses InstantAppChecker when the caller runs under this
 * process's uid. isPackageOfUid chooses between AppOpsManager and a package-list scan depending on
 * l_2.d().
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import s2.l_2;

public class PermissionChecker {
    private final Context context;
    public PermissionChecker(@RecentlyNonNull Context context)
    {
        this.context = context;
    }
    public int checkSelfPermission(@RecentlyNonNull String str)
    {
        // The result is PackageManager.PERMISSION_GRANTED when either the binder caller or this
        // process holds the permission.
        return this.context.checkCallingOrSelfPermission(str);
    }

    public int checkPermission2(@RecentlyNonNull String str, @RecentlyNonNull String str2)
    {
        return this.context.getPackageManager().checkPermission(str, str2);
    }

    @RecentlyNonNull
    public ApplicationInfo getApplicationInfo2(@RecentlyNonNull String uid, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(uid, i);
    }

    @RecentlyNonNull
    public CharSequence getApplicationLabel2(@RecentlyNonNull String str) throws PackageManager.NameNotFoundException {
        // The package is looked up with flags 0 before its label is requested.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(str, 0));
    }

    @RecentlyNonNull
    public PackageInfo getPackageInfo2(@RecentlyNonNull String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public boolean isCallerInstantApp(){
        // A call from inside this process is answered from the cached InstantAppChecker result
        // rather than from the package manager.
        if(Binder.getCallingUid() == Process.myUid())
        {
            return InstantAppChecker.isInstantApp2(this.context);
        }
        if(l_2.h())
        {
            String nameForUid = this.context.getPackageManager()
                    .getNameForUid(Binder.getCallingUid());
            // An unknown calling uid gives null here, and the method then falls through to false.
            if(nameForUid!=null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int i, @RecentlyNonNull String str) {
        if (l_2.d()) {
            try {

                AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                // checkPackage throws SecurityException when the package is not owned by the uid,
                // and that maps to false.
                appOpsManager.checkPackage(i, str);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(i);
            if (str == null || packagesForUid == null) {
                return false;
            }
            // This is a linear match: for uid packages {"a","b"} and str "b" it returns true on
            // the second element. A null list or a null str returns false.
            for (int i2 = 0; i2 < packagesForUid.length; i2++) {
                if (str.equals(packagesForUid[i2])) {
                    return true;
                }
            }
            return false;
        }
    }
}
