package lib.frame.ad.dummy;

import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A PackageManager handed to ad code that runs on a {@link flow.frame.ad.dummy.DummyActivity}: every
 * call goes to the base context's PackageManager, which answers for the given package.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class DummyPackageManager extends PackageManager {

    public final PackageManager base;
    public final String packageName;
    public final Context context;

    public DummyPackageManager(PackageManager base, String packageName, Context context) {
        this.base = base;
        this.packageName = packageName;
        this.context = context;
    }

    @Override public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException { return base.getPackageInfo(packageName, flags); }
    @Override public PackageInfo getPackageInfo(VersionedPackage versionedPackage, int flags) throws PackageManager.NameNotFoundException { return base.getPackageInfo(versionedPackage, flags); }
    @Override public PackageInfo getPackageInfoAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException { return base.getPackageInfoAsUser(packageName, flags, userId); }
    @Override public String[] currentToCanonicalPackageNames(String[] names) { return base.currentToCanonicalPackageNames(names); }
    @Override public String[] canonicalToCurrentPackageNames(String[] names) { return base.canonicalToCurrentPackageNames(names); }
    @Override public Intent getLaunchIntentForPackage(String packageName) { return base.getLaunchIntentForPackage(packageName); }
    @Override public Intent getLeanbackLaunchIntentForPackage(String packageName) { return base.getLeanbackLaunchIntentForPackage(packageName); }
    @Override public Intent getCarLaunchIntentForPackage(String packageName) { return base.getCarLaunchIntentForPackage(packageName); }
    @Override public int[] getPackageGids(String packageName) throws PackageManager.NameNotFoundException { return base.getPackageGids(packageName); }
    @Override public int[] getPackageGids(String packageName, int flags) throws PackageManager.NameNotFoundException { return base.getPackageGids(packageName, flags); }
    @Override public int getPackageUid(String packageName, int flags) throws PackageManager.NameNotFoundException { return base.getPackageUid(packageName, flags); }
    @Override public int getPackageUidAsUser(String packageName, int userId) throws PackageManager.NameNotFoundException { return base.getPackageUidAsUser(packageName, userId); }
    @Override public int getPackageUidAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException { return base.getPackageUidAsUser(packageName, flags, userId); }
    @Override public PermissionInfo getPermissionInfo(String permName, int flags) throws PackageManager.NameNotFoundException { return base.getPermissionInfo(permName, flags); }
    @Override public List<PermissionInfo> queryPermissionsByGroup(String groupName, int flags) throws PackageManager.NameNotFoundException { return base.queryPermissionsByGroup(groupName, flags); }
    @Override public boolean arePermissionsIndividuallyControlled() { return base.arePermissionsIndividuallyControlled(); }
    @Override public boolean isWirelessConsentModeEnabled() { return base.isWirelessConsentModeEnabled(); }
    @Override public PermissionGroupInfo getPermissionGroupInfo(String groupName, int flags) throws PackageManager.NameNotFoundException { return base.getPermissionGroupInfo(groupName, flags); }
    @Override public List<PermissionGroupInfo> getAllPermissionGroups(int flags) { return base.getAllPermissionGroups(flags); }
    @Override public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException { return base.getApplicationInfo(packageName, flags); }
    @Override public ApplicationInfo getApplicationInfoAsUser(String packageName, int flags, int userId) throws PackageManager.NameNotFoundException { return base.getApplicationInfoAsUser(packageName, flags, userId); }
    @Override public ActivityInfo getActivityInfo(ComponentName className, int flags) throws PackageManager.NameNotFoundException { return base.getActivityInfo(className, flags); }
    @Override public ActivityInfo getReceiverInfo(ComponentName className, int flags) throws PackageManager.NameNotFoundException { return base.getReceiverInfo(className, flags); }
    @Override public ServiceInfo getServiceInfo(ComponentName className, int flags) throws PackageManager.NameNotFoundException { return base.getServiceInfo(className, flags); }
    @Override public ProviderInfo getProviderInfo(ComponentName className, int flags) throws PackageManager.NameNotFoundException { return base.getProviderInfo(className, flags); }
    @Override public List<PackageInfo> getInstalledPackages(int flags) { return base.getInstalledPackages(flags); }
    @Override public List<PackageInfo> getPackagesHoldingPermissions(String[] permissions, int flags) { return base.getPackagesHoldingPermissions(permissions, flags); }
    @Override public List<PackageInfo> getInstalledPackagesAsUser(int flags, int userId) { return base.getInstalledPackagesAsUser(flags, userId); }
    @Override public int checkPermission(String permName, String pkgName) { return base.checkPermission(permName, pkgName); }
    @Override public boolean isPermissionRevokedByPolicy(String permName, String pkgName) { return base.isPermissionRevokedByPolicy(permName, pkgName); }
    @Override public boolean addPermission(PermissionInfo info) { return base.addPermission(info); }
    @Override public boolean addPermissionAsync(PermissionInfo info) { return base.addPermissionAsync(info); }
    @Override public void removePermission(String name) { base.removePermission(name); }
    @Override public void grantRuntimePermission(String packageName, String permissionName, android.os.UserHandle user) { base.grantRuntimePermission(packageName, permissionName, user); }
    @Override public void revokeRuntimePermission(String packageName, String permName, android.os.UserHandle user) { base.revokeRuntimePermission(packageName, permName, user); }
    @Override public int getPermissionFlags(String permName, String packageName, android.os.UserHandle user) { return base.getPermissionFlags(permName, packageName, user); }
    @Override public void updatePermissionFlags(String permName, String packageName, int flagMask, int flagValues, android.os.UserHandle user) { base.updatePermissionFlags(permName, packageName, flagMask, flagValues, user); }
    @Override public boolean shouldShowRequestPermissionRationale(String permName) { return base.shouldShowRequestPermissionRationale(permName); }
    @Override public int checkSignatures(String pkg1, String pkg2) { return base.checkSignatures(pkg1, pkg2); }
    @Override public int checkSignatures(int uid1, int uid2) { return base.checkSignatures(uid1, uid2); }
    @Override public String[] getPackagesForUid(int uid) { return base.getPackagesForUid(uid); }
    @Override public String getNameForUid(int uid) { return base.getNameForUid(uid); }
    @Override public String[] getNamesForUids(int[] uids) { return base.getNamesForUids(uids); }
    @Override public int getUidForSharedUser(String sharedUserName) throws PackageManager.NameNotFoundException { return base.getUidForSharedUser(sharedUserName); }
    @Override public List<ApplicationInfo> getInstalledApplications(int flags) { return base.getInstalledApplications(flags); }
    @Override public List<ApplicationInfo> getInstalledApplicationsAsUser(int flags, int userId) { return base.getInstalledApplicationsAsUser(flags, userId); }
    @Override public List<InstantAppInfo> getInstantApps() { return base.getInstantApps(); }
    @Override public Drawable getInstantAppIcon(String packageName) { return base.getInstantAppIcon(packageName); }
    @Override public boolean isInstantApp() { return base.isInstantApp(); }
    @Override public boolean isInstantApp(String packageName) { return base.isInstantApp(packageName); }
    @Override public int getInstantAppCookieMaxBytes() { return base.getInstantAppCookieMaxBytes(); }
    @Override public int getInstantAppCookieMaxSize() { return base.getInstantAppCookieMaxSize(); }
    @Override public byte[] getInstantAppCookie() { return base.getInstantAppCookie(); }
    @Override public void clearInstantAppCookie() { base.clearInstantAppCookie(); }
    @Override public void updateInstantAppCookie(byte[] cookie) { base.updateInstantAppCookie(cookie); }
    @Override public boolean setInstantAppCookie(byte[] cookie) { return base.setInstantAppCookie(cookie); }
    @Override public String[] getSystemSharedLibraryNames() { return base.getSystemSharedLibraryNames(); }
    @Override public List<SharedLibraryInfo> getSharedLibraries(int flags) { return base.getSharedLibraries(flags); }
    @Override public List<SharedLibraryInfo> getSharedLibrariesAsUser(int flags, int userId) { return base.getSharedLibrariesAsUser(flags, userId); }
    @Override public String getServicesSystemSharedLibraryPackageName() { return base.getServicesSystemSharedLibraryPackageName(); }
    @Override public String getSharedSystemSharedLibraryPackageName() { return base.getSharedSystemSharedLibraryPackageName(); }
    @Override public ChangedPackages getChangedPackages(int sequenceNumber) { return base.getChangedPackages(sequenceNumber); }
    @Override public FeatureInfo[] getSystemAvailableFeatures() { return base.getSystemAvailableFeatures(); }
    @Override public boolean hasSystemFeature(String name) { return base.hasSystemFeature(name); }
    @Override public boolean hasSystemFeature(String name, int version) { return base.hasSystemFeature(name, version); }
    @Override public ResolveInfo resolveActivity(Intent intent, int flags) { return base.resolveActivity(intent, flags); }
    @Override public ResolveInfo resolveActivityAsUser(Intent intent, int flags, int userId) { return base.resolveActivityAsUser(intent, flags, userId); }
    @Override public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) { return base.queryIntentActivities(intent, flags); }
    @Override public List<ResolveInfo> queryIntentActivitiesAsUser(Intent intent, int flags, int userId) { return base.queryIntentActivitiesAsUser(intent, flags, userId); }
    @Override public List<ResolveInfo> queryIntentActivityOptions(ComponentName caller, Intent[] specifics, Intent intent, int flags) { return base.queryIntentActivityOptions(caller, specifics, intent, flags); }
    @Override public List<ResolveInfo> queryBroadcastReceivers(Intent intent, int flags) { return base.queryBroadcastReceivers(intent, flags); }
    @Override public List<ResolveInfo> queryBroadcastReceiversAsUser(Intent intent, int flags, int userId) { return base.queryBroadcastReceiversAsUser(intent, flags, userId); }
    @Override public ResolveInfo resolveService(Intent intent, int flags) { return base.resolveService(intent, flags); }
    @Override public ResolveInfo resolveServiceAsUser(Intent intent, int flags, int userId) { return base.resolveServiceAsUser(intent, flags, userId); }
    @Override public List<ResolveInfo> queryIntentServices(Intent intent, int flags) { return base.queryIntentServices(intent, flags); }
    @Override public List<ResolveInfo> queryIntentServicesAsUser(Intent intent, int flags, int userId) { return base.queryIntentServicesAsUser(intent, flags, userId); }
    @Override public List<ResolveInfo> queryIntentContentProvidersAsUser(Intent intent, int flags, int userId) { return base.queryIntentContentProvidersAsUser(intent, flags, userId); }
    @Override public List<ResolveInfo> queryIntentContentProviders(Intent intent, int flags) { return base.queryIntentContentProviders(intent, flags); }
    @Override public ProviderInfo resolveContentProvider(String name, int flags) { return base.resolveContentProvider(name, flags); }
    @Override public ProviderInfo resolveContentProviderAsUser(String name, int flags, int userId) { return base.resolveContentProviderAsUser(name, flags, userId); }
    @Override public List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) { return base.queryContentProviders(processName, uid, flags); }
    @Override public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) throws PackageManager.NameNotFoundException { return base.getInstrumentationInfo(className, flags); }
    @Override public List<InstrumentationInfo> queryInstrumentation(String targetPackage, int flags) { return base.queryInstrumentation(targetPackage, flags); }
    @Override public Drawable getDrawable(String packageName, int resId, ApplicationInfo appInfo) { return base.getDrawable(packageName, resId, appInfo); }
    @Override public Drawable getActivityIcon(ComponentName activityName) throws PackageManager.NameNotFoundException { return base.getActivityIcon(activityName); }
    @Override public Drawable getActivityIcon(Intent intent) throws PackageManager.NameNotFoundException { return base.getActivityIcon(intent); }
    @Override public Drawable getActivityBanner(ComponentName activityName) throws PackageManager.NameNotFoundException { return base.getActivityBanner(activityName); }
    @Override public Drawable getActivityBanner(Intent intent) throws PackageManager.NameNotFoundException { return base.getActivityBanner(intent); }
    @Override public Drawable getDefaultActivityIcon() { return base.getDefaultActivityIcon(); }
    @Override public Drawable getApplicationIcon(ApplicationInfo info) { return base.getApplicationIcon(info); }
    @Override public Drawable getApplicationIcon(String packageName) throws PackageManager.NameNotFoundException { return base.getApplicationIcon(packageName); }
    @Override public Drawable getApplicationBanner(ApplicationInfo info) { return base.getApplicationBanner(info); }
    @Override public Drawable getApplicationBanner(String packageName) throws PackageManager.NameNotFoundException { return base.getApplicationBanner(packageName); }
    @Override public Drawable getActivityLogo(ComponentName activityName) throws PackageManager.NameNotFoundException { return base.getActivityLogo(activityName); }
    @Override public Drawable getActivityLogo(Intent intent) throws PackageManager.NameNotFoundException { return base.getActivityLogo(intent); }
    @Override public Drawable getApplicationLogo(ApplicationInfo info) { return base.getApplicationLogo(info); }
    @Override public Drawable getApplicationLogo(String packageName) throws PackageManager.NameNotFoundException { return base.getApplicationLogo(packageName); }
    @Override public Drawable getUserBadgedIcon(Drawable icon, android.os.UserHandle user) { return base.getUserBadgedIcon(icon, user); }
    @Override public Drawable getUserBadgedDrawableForDensity(Drawable drawable, android.os.UserHandle user, android.graphics.Rect badgeLocation, int badgeDensity) { return base.getUserBadgedDrawableForDensity(drawable, user, badgeLocation, badgeDensity); }
    @Override public Drawable getUserBadgeForDensity(android.os.UserHandle user, int density) { return base.getUserBadgeForDensity(user, density); }
    @Override public Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle user, int density) { return base.getUserBadgeForDensityNoBackground(user, density); }
    @Override public CharSequence getUserBadgedLabel(CharSequence label, android.os.UserHandle user) { return base.getUserBadgedLabel(label, user); }
    @Override public CharSequence getText(String packageName, int resid, ApplicationInfo appInfo) { return base.getText(packageName, resid, appInfo); }
    @Override public android.content.res.XmlResourceParser getXml(String packageName, int resid, ApplicationInfo appInfo) { return base.getXml(packageName, resid, appInfo); }
    @Override public CharSequence getApplicationLabel(ApplicationInfo info) { return base.getApplicationLabel(info); }
    @Override public android.content.res.Resources getResourcesForActivity(ComponentName activityName) throws PackageManager.NameNotFoundException { return base.getResourcesForActivity(activityName); }
    @Override public android.content.res.Resources getResourcesForApplication(ApplicationInfo app) throws PackageManager.NameNotFoundException { return base.getResourcesForApplication(app); }
    @Override public android.content.res.Resources getResourcesForApplication(String appPackageName) throws PackageManager.NameNotFoundException { return base.getResourcesForApplication(appPackageName); }
    @Override public android.content.res.Resources getResourcesForApplicationAsUser(String appPackageName, int userId) throws PackageManager.NameNotFoundException { return base.getResourcesForApplicationAsUser(appPackageName, userId); }
    @Override public int installExistingPackage(String packageName) throws PackageManager.NameNotFoundException { return base.installExistingPackage(packageName); }
    @Override public int installExistingPackage(String packageName, int installReason) throws PackageManager.NameNotFoundException { return base.installExistingPackage(packageName, installReason); }
    @Override public int installExistingPackageAsUser(String packageName, int userId) throws PackageManager.NameNotFoundException { return base.installExistingPackageAsUser(packageName, userId); }
    @Override public void verifyPendingInstall(int id, int response) { base.verifyPendingInstall(id, response); }
    @Override public void extendVerificationTimeout(int id, int verificationCodeAtTimeout, long millisecondsToDelay) { base.extendVerificationTimeout(id, verificationCodeAtTimeout, millisecondsToDelay); }
    @Override public void verifyIntentFilter(int id, int verificationCode, List<String> failedDomains) { base.verifyIntentFilter(id, verificationCode, failedDomains); }
    @Override public int getIntentVerificationStatusAsUser(String packageName, int userId) { return base.getIntentVerificationStatusAsUser(packageName, userId); }
    @Override public boolean updateIntentVerificationStatusAsUser(String packageName, int status, int userId) { return base.updateIntentVerificationStatusAsUser(packageName, status, userId); }
    @Override public List<IntentFilterVerificationInfo> getIntentFilterVerifications(String packageName) { return base.getIntentFilterVerifications(packageName); }
    @Override public List<IntentFilter> getAllIntentFilters(String packageName) { return base.getAllIntentFilters(packageName); }
    @Override public String getDefaultBrowserPackageNameAsUser(int userId) { return base.getDefaultBrowserPackageNameAsUser(userId); }
    @Override public boolean setDefaultBrowserPackageNameAsUser(String packageName, int userId) { return base.setDefaultBrowserPackageNameAsUser(packageName, userId); }
    @Override public void setInstallerPackageName(String targetPackage, String installerPackageName) { base.setInstallerPackageName(targetPackage, installerPackageName); }
    @Override public void setUpdateAvailable(String packageName, boolean updateAvailable) { base.setUpdateAvailable(packageName, updateAvailable); }
    @Override public void deletePackage(String packageName, IPackageDeleteObserver observer, int flags) { base.deletePackage(packageName, observer, flags); }
    @Override public void deletePackageAsUser(String packageName, IPackageDeleteObserver observer, int flags, int userId) { base.deletePackageAsUser(packageName, observer, flags, userId); }
    @Override public String getInstallerPackageName(String packageName) { return base.getInstallerPackageName(packageName); }
    @Override public void clearApplicationUserData(String packageName, IPackageDataObserver observer) { base.clearApplicationUserData(packageName, observer); }
    @Override public void deleteApplicationCacheFiles(String packageName, IPackageDataObserver observer) { base.deleteApplicationCacheFiles(packageName, observer); }
    @Override public void deleteApplicationCacheFilesAsUser(String packageName, int userId, IPackageDataObserver observer) { base.deleteApplicationCacheFilesAsUser(packageName, userId, observer); }
    @Override public void freeStorageAndNotify(String volumeUuid, long idealStorageSize, IPackageDataObserver observer) { base.freeStorageAndNotify(volumeUuid, idealStorageSize, observer); }
    @Override public void freeStorage(String volumeUuid, long freeStorageSize, IntentSender pi) { base.freeStorage(volumeUuid, freeStorageSize, pi); }
    @Override public void getPackageSizeInfoAsUser(String packageName, int userHandle, IPackageStatsObserver observer) { base.getPackageSizeInfoAsUser(packageName, userHandle, observer); }
    @Override public void addPackageToPreferred(String packageName) { base.addPackageToPreferred(packageName); }
    @Override public void removePackageFromPreferred(String packageName) { base.removePackageFromPreferred(packageName); }
    @Override public List<PackageInfo> getPreferredPackages(int flags) { return base.getPreferredPackages(flags); }
    @Override public void addPreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) { base.addPreferredActivity(filter, match, set, activity); }
    @Override public void replacePreferredActivity(IntentFilter filter, int match, ComponentName[] set, ComponentName activity) { base.replacePreferredActivity(filter, match, set, activity); }
    @Override public void clearPackagePreferredActivities(String packageName) { base.clearPackagePreferredActivities(packageName); }
    @Override public int getPreferredActivities(List<IntentFilter> outFilters, List<ComponentName> outActivities, String packageName) { return base.getPreferredActivities(outFilters, outActivities, packageName); }
    @Override public ComponentName getHomeActivities(List<ResolveInfo> outActivities) { return base.getHomeActivities(outActivities); }
    @Override public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags) { base.setComponentEnabledSetting(componentName, newState, flags); }
    @Override public int getComponentEnabledSetting(ComponentName componentName) { return base.getComponentEnabledSetting(componentName); }
    @Override public void setApplicationEnabledSetting(String packageName, int newState, int flags) { base.setApplicationEnabledSetting(packageName, newState, flags); }
    @Override public int getApplicationEnabledSetting(String packageName) { return base.getApplicationEnabledSetting(packageName); }
    @Override public void flushPackageRestrictionsAsUser(int userId) { base.flushPackageRestrictionsAsUser(userId); }
    @Override public boolean setApplicationHiddenSettingAsUser(String packageName, boolean hidden, android.os.UserHandle user) { return base.setApplicationHiddenSettingAsUser(packageName, hidden, user); }
    @Override public boolean getApplicationHiddenSettingAsUser(String packageName, android.os.UserHandle user) { return base.getApplicationHiddenSettingAsUser(packageName, user); }
    @Override public boolean isSafeMode() { return base.isSafeMode(); }
    @Override public void addOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener listener) { base.addOnPermissionsChangeListener(listener); }
    @Override public void removeOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener listener) { base.removeOnPermissionsChangeListener(listener); }
    @Override public KeySet getKeySetByAlias(String packageName, String alias) { return base.getKeySetByAlias(packageName, alias); }
    @Override public KeySet getSigningKeySet(String packageName) { return base.getSigningKeySet(packageName); }
    @Override public boolean isSignedBy(String packageName, KeySet ks) { return base.isSignedBy(packageName, ks); }
    @Override public boolean isSignedByExactly(String packageName, KeySet ks) { return base.isSignedByExactly(packageName, ks); }
    @Override public boolean isPackageSuspendedForUser(String packageName, int userId) { return base.isPackageSuspendedForUser(packageName, userId); }
    @Override public void setApplicationCategoryHint(String packageName, int categoryHint) { base.setApplicationCategoryHint(packageName, categoryHint); }
    @Override public int getMoveStatus(int moveId) { return base.getMoveStatus(moveId); }
    @Override public void registerMoveCallback(PackageManager.MoveCallback callback, android.os.Handler handler) { base.registerMoveCallback(callback, handler); }
    @Override public void unregisterMoveCallback(PackageManager.MoveCallback callback) { base.unregisterMoveCallback(callback); }
    @Override public int movePackage(String packageName, android.os.storage.VolumeInfo vol) { return base.movePackage(packageName, vol); }
    @Override public android.os.storage.VolumeInfo getPackageCurrentVolume(ApplicationInfo app) { return base.getPackageCurrentVolume(app); }
    @Override public List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(ApplicationInfo app) { return base.getPackageCandidateVolumes(app); }
    @Override public int movePrimaryStorage(android.os.storage.VolumeInfo vol) { return base.movePrimaryStorage(vol); }
    @Override public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() { return base.getPrimaryStorageCurrentVolume(); }
    @Override public List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() { return base.getPrimaryStorageCandidateVolumes(); }
    @Override public VerifierDeviceIdentity getVerifierDeviceIdentity() { return base.getVerifierDeviceIdentity(); }
    @Override public boolean isUpgrade() { return base.isUpgrade(); }
    @Override public PackageInstaller getPackageInstaller() { return base.getPackageInstaller(); }
    @Override public void addCrossProfileIntentFilter(IntentFilter filter, int sourceUserId, int targetUserId, int flags) { base.addCrossProfileIntentFilter(filter, sourceUserId, targetUserId, flags); }
    @Override public void clearCrossProfileIntentFilters(int sourceUserId) { base.clearCrossProfileIntentFilters(sourceUserId); }
    @Override public Drawable loadItemIcon(PackageItemInfo itemInfo, ApplicationInfo appInfo) { return base.loadItemIcon(itemInfo, appInfo); }
    @Override public Drawable loadUnbadgedItemIcon(PackageItemInfo itemInfo, ApplicationInfo appInfo) { return base.loadUnbadgedItemIcon(itemInfo, appInfo); }
    @Override public boolean isPackageAvailable(String packageName) { return base.isPackageAvailable(packageName); }
    @Override public int getInstallReason(String packageName, android.os.UserHandle user) { return base.getInstallReason(packageName, user); }
    @Override public boolean canRequestPackageInstalls() { return base.canRequestPackageInstalls(); }
    @Override public ComponentName getInstantAppResolverSettingsComponent() { return base.getInstantAppResolverSettingsComponent(); }
    @Override public ComponentName getInstantAppInstallerComponent() { return base.getInstantAppInstallerComponent(); }
    @Override public String getInstantAppAndroidId(String packageName, android.os.UserHandle user) { return base.getInstantAppAndroidId(packageName, user); }
    @Override public void registerDexModule(String dexModule, PackageManager.DexModuleRegisterCallback callback) { base.registerDexModule(dexModule, callback); }
}
