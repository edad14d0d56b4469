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

    @Override public PackageInfo getPackageInfo(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getPackageInfo(a0, a1); }
    @Override public PackageInfo getPackageInfo(VersionedPackage a0, int a1) throws PackageManager.NameNotFoundException { return base.getPackageInfo(a0, a1); }
    @Override public PackageInfo getPackageInfoAsUser(String a0, int a1, int a2) throws PackageManager.NameNotFoundException { return base.getPackageInfoAsUser(a0, a1, a2); }
    @Override public String[] currentToCanonicalPackageNames(String[] a0) { return base.currentToCanonicalPackageNames(a0); }
    @Override public String[] canonicalToCurrentPackageNames(String[] a0) { return base.canonicalToCurrentPackageNames(a0); }
    @Override public Intent getLaunchIntentForPackage(String a0) { return base.getLaunchIntentForPackage(a0); }
    @Override public Intent getLeanbackLaunchIntentForPackage(String a0) { return base.getLeanbackLaunchIntentForPackage(a0); }
    @Override public Intent getCarLaunchIntentForPackage(String a0) { return base.getCarLaunchIntentForPackage(a0); }
    @Override public int[] getPackageGids(String a0) throws PackageManager.NameNotFoundException { return base.getPackageGids(a0); }
    @Override public int[] getPackageGids(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getPackageGids(a0, a1); }
    @Override public int getPackageUid(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getPackageUid(a0, a1); }
    @Override public int getPackageUidAsUser(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getPackageUidAsUser(a0, a1); }
    @Override public int getPackageUidAsUser(String a0, int a1, int a2) throws PackageManager.NameNotFoundException { return base.getPackageUidAsUser(a0, a1, a2); }
    @Override public PermissionInfo getPermissionInfo(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getPermissionInfo(a0, a1); }
    @Override public List<PermissionInfo> queryPermissionsByGroup(String a0, int a1) throws PackageManager.NameNotFoundException { return base.queryPermissionsByGroup(a0, a1); }
    @Override public boolean arePermissionsIndividuallyControlled() { return base.arePermissionsIndividuallyControlled(); }
    @Override public boolean isWirelessConsentModeEnabled() { return base.isWirelessConsentModeEnabled(); }
    @Override public PermissionGroupInfo getPermissionGroupInfo(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getPermissionGroupInfo(a0, a1); }
    @Override public List<PermissionGroupInfo> getAllPermissionGroups(int a0) { return base.getAllPermissionGroups(a0); }
    @Override public ApplicationInfo getApplicationInfo(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getApplicationInfo(a0, a1); }
    @Override public ApplicationInfo getApplicationInfoAsUser(String a0, int a1, int a2) throws PackageManager.NameNotFoundException { return base.getApplicationInfoAsUser(a0, a1, a2); }
    @Override public ActivityInfo getActivityInfo(ComponentName a0, int a1) throws PackageManager.NameNotFoundException { return base.getActivityInfo(a0, a1); }
    @Override public ActivityInfo getReceiverInfo(ComponentName a0, int a1) throws PackageManager.NameNotFoundException { return base.getReceiverInfo(a0, a1); }
    @Override public ServiceInfo getServiceInfo(ComponentName a0, int a1) throws PackageManager.NameNotFoundException { return base.getServiceInfo(a0, a1); }
    @Override public ProviderInfo getProviderInfo(ComponentName a0, int a1) throws PackageManager.NameNotFoundException { return base.getProviderInfo(a0, a1); }
    @Override public List<PackageInfo> getInstalledPackages(int a0) { return base.getInstalledPackages(a0); }
    @Override public List<PackageInfo> getPackagesHoldingPermissions(String[] a0, int a1) { return base.getPackagesHoldingPermissions(a0, a1); }
    @Override public List<PackageInfo> getInstalledPackagesAsUser(int a0, int a1) { return base.getInstalledPackagesAsUser(a0, a1); }
    @Override public int checkPermission(String a0, String a1) { return base.checkPermission(a0, a1); }
    @Override public boolean isPermissionRevokedByPolicy(String a0, String a1) { return base.isPermissionRevokedByPolicy(a0, a1); }
    @Override public boolean addPermission(PermissionInfo a0) { return base.addPermission(a0); }
    @Override public boolean addPermissionAsync(PermissionInfo a0) { return base.addPermissionAsync(a0); }
    @Override public void removePermission(String a0) { base.removePermission(a0); }
    @Override public void grantRuntimePermission(String a0, String a1, android.os.UserHandle a2) { base.grantRuntimePermission(a0, a1, a2); }
    @Override public void revokeRuntimePermission(String a0, String a1, android.os.UserHandle a2) { base.revokeRuntimePermission(a0, a1, a2); }
    @Override public int getPermissionFlags(String a0, String a1, android.os.UserHandle a2) { return base.getPermissionFlags(a0, a1, a2); }
    @Override public void updatePermissionFlags(String a0, String a1, int a2, int a3, android.os.UserHandle a4) { base.updatePermissionFlags(a0, a1, a2, a3, a4); }
    @Override public boolean shouldShowRequestPermissionRationale(String a0) { return base.shouldShowRequestPermissionRationale(a0); }
    @Override public int checkSignatures(String a0, String a1) { return base.checkSignatures(a0, a1); }
    @Override public int checkSignatures(int a0, int a1) { return base.checkSignatures(a0, a1); }
    @Override public String[] getPackagesForUid(int a0) { return base.getPackagesForUid(a0); }
    @Override public String getNameForUid(int a0) { return base.getNameForUid(a0); }
    @Override public String[] getNamesForUids(int[] a0) { return base.getNamesForUids(a0); }
    @Override public int getUidForSharedUser(String a0) throws PackageManager.NameNotFoundException { return base.getUidForSharedUser(a0); }
    @Override public List<ApplicationInfo> getInstalledApplications(int a0) { return base.getInstalledApplications(a0); }
    @Override public List<ApplicationInfo> getInstalledApplicationsAsUser(int a0, int a1) { return base.getInstalledApplicationsAsUser(a0, a1); }
    @Override public List<InstantAppInfo> getInstantApps() { return base.getInstantApps(); }
    @Override public Drawable getInstantAppIcon(String a0) { return base.getInstantAppIcon(a0); }
    @Override public boolean isInstantApp() { return base.isInstantApp(); }
    @Override public boolean isInstantApp(String a0) { return base.isInstantApp(a0); }
    @Override public int getInstantAppCookieMaxBytes() { return base.getInstantAppCookieMaxBytes(); }
    @Override public int getInstantAppCookieMaxSize() { return base.getInstantAppCookieMaxSize(); }
    @Override public byte[] getInstantAppCookie() { return base.getInstantAppCookie(); }
    @Override public void clearInstantAppCookie() { base.clearInstantAppCookie(); }
    @Override public void updateInstantAppCookie(byte[] a0) { base.updateInstantAppCookie(a0); }
    @Override public boolean setInstantAppCookie(byte[] a0) { return base.setInstantAppCookie(a0); }
    @Override public String[] getSystemSharedLibraryNames() { return base.getSystemSharedLibraryNames(); }
    @Override public List<SharedLibraryInfo> getSharedLibraries(int a0) { return base.getSharedLibraries(a0); }
    @Override public List<SharedLibraryInfo> getSharedLibrariesAsUser(int a0, int a1) { return base.getSharedLibrariesAsUser(a0, a1); }
    @Override public String getServicesSystemSharedLibraryPackageName() { return base.getServicesSystemSharedLibraryPackageName(); }
    @Override public String getSharedSystemSharedLibraryPackageName() { return base.getSharedSystemSharedLibraryPackageName(); }
    @Override public ChangedPackages getChangedPackages(int a0) { return base.getChangedPackages(a0); }
    @Override public FeatureInfo[] getSystemAvailableFeatures() { return base.getSystemAvailableFeatures(); }
    @Override public boolean hasSystemFeature(String a0) { return base.hasSystemFeature(a0); }
    @Override public boolean hasSystemFeature(String a0, int a1) { return base.hasSystemFeature(a0, a1); }
    @Override public ResolveInfo resolveActivity(Intent a0, int a1) { return base.resolveActivity(a0, a1); }
    @Override public ResolveInfo resolveActivityAsUser(Intent a0, int a1, int a2) { return base.resolveActivityAsUser(a0, a1, a2); }
    @Override public List<ResolveInfo> queryIntentActivities(Intent a0, int a1) { return base.queryIntentActivities(a0, a1); }
    @Override public List<ResolveInfo> queryIntentActivitiesAsUser(Intent a0, int a1, int a2) { return base.queryIntentActivitiesAsUser(a0, a1, a2); }
    @Override public List<ResolveInfo> queryIntentActivityOptions(ComponentName a0, Intent[] a1, Intent a2, int a3) { return base.queryIntentActivityOptions(a0, a1, a2, a3); }
    @Override public List<ResolveInfo> queryBroadcastReceivers(Intent a0, int a1) { return base.queryBroadcastReceivers(a0, a1); }
    @Override public List<ResolveInfo> queryBroadcastReceiversAsUser(Intent a0, int a1, int a2) { return base.queryBroadcastReceiversAsUser(a0, a1, a2); }
    @Override public ResolveInfo resolveService(Intent a0, int a1) { return base.resolveService(a0, a1); }
    @Override public ResolveInfo resolveServiceAsUser(Intent a0, int a1, int a2) { return base.resolveServiceAsUser(a0, a1, a2); }
    @Override public List<ResolveInfo> queryIntentServices(Intent a0, int a1) { return base.queryIntentServices(a0, a1); }
    @Override public List<ResolveInfo> queryIntentServicesAsUser(Intent a0, int a1, int a2) { return base.queryIntentServicesAsUser(a0, a1, a2); }
    @Override public List<ResolveInfo> queryIntentContentProvidersAsUser(Intent a0, int a1, int a2) { return base.queryIntentContentProvidersAsUser(a0, a1, a2); }
    @Override public List<ResolveInfo> queryIntentContentProviders(Intent a0, int a1) { return base.queryIntentContentProviders(a0, a1); }
    @Override public ProviderInfo resolveContentProvider(String a0, int a1) { return base.resolveContentProvider(a0, a1); }
    @Override public ProviderInfo resolveContentProviderAsUser(String a0, int a1, int a2) { return base.resolveContentProviderAsUser(a0, a1, a2); }
    @Override public List<ProviderInfo> queryContentProviders(String a0, int a1, int a2) { return base.queryContentProviders(a0, a1, a2); }
    @Override public InstrumentationInfo getInstrumentationInfo(ComponentName a0, int a1) throws PackageManager.NameNotFoundException { return base.getInstrumentationInfo(a0, a1); }
    @Override public List<InstrumentationInfo> queryInstrumentation(String a0, int a1) { return base.queryInstrumentation(a0, a1); }
    @Override public Drawable getDrawable(String a0, int a1, ApplicationInfo a2) { return base.getDrawable(a0, a1, a2); }
    @Override public Drawable getActivityIcon(ComponentName a0) throws PackageManager.NameNotFoundException { return base.getActivityIcon(a0); }
    @Override public Drawable getActivityIcon(Intent a0) throws PackageManager.NameNotFoundException { return base.getActivityIcon(a0); }
    @Override public Drawable getActivityBanner(ComponentName a0) throws PackageManager.NameNotFoundException { return base.getActivityBanner(a0); }
    @Override public Drawable getActivityBanner(Intent a0) throws PackageManager.NameNotFoundException { return base.getActivityBanner(a0); }
    @Override public Drawable getDefaultActivityIcon() { return base.getDefaultActivityIcon(); }
    @Override public Drawable getApplicationIcon(ApplicationInfo a0) { return base.getApplicationIcon(a0); }
    @Override public Drawable getApplicationIcon(String a0) throws PackageManager.NameNotFoundException { return base.getApplicationIcon(a0); }
    @Override public Drawable getApplicationBanner(ApplicationInfo a0) { return base.getApplicationBanner(a0); }
    @Override public Drawable getApplicationBanner(String a0) throws PackageManager.NameNotFoundException { return base.getApplicationBanner(a0); }
    @Override public Drawable getActivityLogo(ComponentName a0) throws PackageManager.NameNotFoundException { return base.getActivityLogo(a0); }
    @Override public Drawable getActivityLogo(Intent a0) throws PackageManager.NameNotFoundException { return base.getActivityLogo(a0); }
    @Override public Drawable getApplicationLogo(ApplicationInfo a0) { return base.getApplicationLogo(a0); }
    @Override public Drawable getApplicationLogo(String a0) throws PackageManager.NameNotFoundException { return base.getApplicationLogo(a0); }
    @Override public Drawable getUserBadgedIcon(Drawable a0, android.os.UserHandle a1) { return base.getUserBadgedIcon(a0, a1); }
    @Override public Drawable getUserBadgedDrawableForDensity(Drawable a0, android.os.UserHandle a1, android.graphics.Rect a2, int a3) { return base.getUserBadgedDrawableForDensity(a0, a1, a2, a3); }
    @Override public Drawable getUserBadgeForDensity(android.os.UserHandle a0, int a1) { return base.getUserBadgeForDensity(a0, a1); }
    @Override public Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle a0, int a1) { return base.getUserBadgeForDensityNoBackground(a0, a1); }
    @Override public CharSequence getUserBadgedLabel(CharSequence a0, android.os.UserHandle a1) { return base.getUserBadgedLabel(a0, a1); }
    @Override public CharSequence getText(String a0, int a1, ApplicationInfo a2) { return base.getText(a0, a1, a2); }
    @Override public android.content.res.XmlResourceParser getXml(String a0, int a1, ApplicationInfo a2) { return base.getXml(a0, a1, a2); }
    @Override public CharSequence getApplicationLabel(ApplicationInfo a0) { return base.getApplicationLabel(a0); }
    @Override public android.content.res.Resources getResourcesForActivity(ComponentName a0) throws PackageManager.NameNotFoundException { return base.getResourcesForActivity(a0); }
    @Override public android.content.res.Resources getResourcesForApplication(ApplicationInfo a0) throws PackageManager.NameNotFoundException { return base.getResourcesForApplication(a0); }
    @Override public android.content.res.Resources getResourcesForApplication(String a0) throws PackageManager.NameNotFoundException { return base.getResourcesForApplication(a0); }
    @Override public android.content.res.Resources getResourcesForApplicationAsUser(String a0, int a1) throws PackageManager.NameNotFoundException { return base.getResourcesForApplicationAsUser(a0, a1); }
    @Override public int installExistingPackage(String a0) throws PackageManager.NameNotFoundException { return base.installExistingPackage(a0); }
    @Override public int installExistingPackage(String a0, int a1) throws PackageManager.NameNotFoundException { return base.installExistingPackage(a0, a1); }
    @Override public int installExistingPackageAsUser(String a0, int a1) throws PackageManager.NameNotFoundException { return base.installExistingPackageAsUser(a0, a1); }
    @Override public void verifyPendingInstall(int a0, int a1) { base.verifyPendingInstall(a0, a1); }
    @Override public void extendVerificationTimeout(int a0, int a1, long a2) { base.extendVerificationTimeout(a0, a1, a2); }
    @Override public void verifyIntentFilter(int a0, int a1, List<String> a2) { base.verifyIntentFilter(a0, a1, a2); }
    @Override public int getIntentVerificationStatusAsUser(String a0, int a1) { return base.getIntentVerificationStatusAsUser(a0, a1); }
    @Override public boolean updateIntentVerificationStatusAsUser(String a0, int a1, int a2) { return base.updateIntentVerificationStatusAsUser(a0, a1, a2); }
    @Override public List<IntentFilterVerificationInfo> getIntentFilterVerifications(String a0) { return base.getIntentFilterVerifications(a0); }
    @Override public List<IntentFilter> getAllIntentFilters(String a0) { return base.getAllIntentFilters(a0); }
    @Override public String getDefaultBrowserPackageNameAsUser(int a0) { return base.getDefaultBrowserPackageNameAsUser(a0); }
    @Override public boolean setDefaultBrowserPackageNameAsUser(String a0, int a1) { return base.setDefaultBrowserPackageNameAsUser(a0, a1); }
    @Override public void setInstallerPackageName(String a0, String a1) { base.setInstallerPackageName(a0, a1); }
    @Override public void setUpdateAvailable(String a0, boolean a1) { base.setUpdateAvailable(a0, a1); }
    @Override public void deletePackage(String a0, IPackageDeleteObserver a1, int a2) { base.deletePackage(a0, a1, a2); }
    @Override public void deletePackageAsUser(String a0, IPackageDeleteObserver a1, int a2, int a3) { base.deletePackageAsUser(a0, a1, a2, a3); }
    @Override public String getInstallerPackageName(String a0) { return base.getInstallerPackageName(a0); }
    @Override public void clearApplicationUserData(String a0, IPackageDataObserver a1) { base.clearApplicationUserData(a0, a1); }
    @Override public void deleteApplicationCacheFiles(String a0, IPackageDataObserver a1) { base.deleteApplicationCacheFiles(a0, a1); }
    @Override public void deleteApplicationCacheFilesAsUser(String a0, int a1, IPackageDataObserver a2) { base.deleteApplicationCacheFilesAsUser(a0, a1, a2); }
    @Override public void freeStorageAndNotify(String a0, long a1, IPackageDataObserver a2) { base.freeStorageAndNotify(a0, a1, a2); }
    @Override public void freeStorage(String a0, long a1, IntentSender a2) { base.freeStorage(a0, a1, a2); }
    @Override public void getPackageSizeInfoAsUser(String a0, int a1, IPackageStatsObserver a2) { base.getPackageSizeInfoAsUser(a0, a1, a2); }
    @Override public void addPackageToPreferred(String a0) { base.addPackageToPreferred(a0); }
    @Override public void removePackageFromPreferred(String a0) { base.removePackageFromPreferred(a0); }
    @Override public List<PackageInfo> getPreferredPackages(int a0) { return base.getPreferredPackages(a0); }
    @Override public void addPreferredActivity(IntentFilter a0, int a1, ComponentName[] a2, ComponentName a3) { base.addPreferredActivity(a0, a1, a2, a3); }
    @Override public void replacePreferredActivity(IntentFilter a0, int a1, ComponentName[] a2, ComponentName a3) { base.replacePreferredActivity(a0, a1, a2, a3); }
    @Override public void clearPackagePreferredActivities(String a0) { base.clearPackagePreferredActivities(a0); }
    @Override public int getPreferredActivities(List<IntentFilter> a0, List<ComponentName> a1, String a2) { return base.getPreferredActivities(a0, a1, a2); }
    @Override public ComponentName getHomeActivities(List<ResolveInfo> a0) { return base.getHomeActivities(a0); }
    @Override public void setComponentEnabledSetting(ComponentName a0, int a1, int a2) { base.setComponentEnabledSetting(a0, a1, a2); }
    @Override public int getComponentEnabledSetting(ComponentName a0) { return base.getComponentEnabledSetting(a0); }
    @Override public void setApplicationEnabledSetting(String a0, int a1, int a2) { base.setApplicationEnabledSetting(a0, a1, a2); }
    @Override public int getApplicationEnabledSetting(String a0) { return base.getApplicationEnabledSetting(a0); }
    @Override public void flushPackageRestrictionsAsUser(int a0) { base.flushPackageRestrictionsAsUser(a0); }
    @Override public boolean setApplicationHiddenSettingAsUser(String a0, boolean a1, android.os.UserHandle a2) { return base.setApplicationHiddenSettingAsUser(a0, a1, a2); }
    @Override public boolean getApplicationHiddenSettingAsUser(String a0, android.os.UserHandle a1) { return base.getApplicationHiddenSettingAsUser(a0, a1); }
    @Override public boolean isSafeMode() { return base.isSafeMode(); }
    @Override public void addOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener a0) { base.addOnPermissionsChangeListener(a0); }
    @Override public void removeOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener a0) { base.removeOnPermissionsChangeListener(a0); }
    @Override public KeySet getKeySetByAlias(String a0, String a1) { return base.getKeySetByAlias(a0, a1); }
    @Override public KeySet getSigningKeySet(String a0) { return base.getSigningKeySet(a0); }
    @Override public boolean isSignedBy(String a0, KeySet a1) { return base.isSignedBy(a0, a1); }
    @Override public boolean isSignedByExactly(String a0, KeySet a1) { return base.isSignedByExactly(a0, a1); }
    @Override public boolean isPackageSuspendedForUser(String a0, int a1) { return base.isPackageSuspendedForUser(a0, a1); }
    @Override public void setApplicationCategoryHint(String a0, int a1) { base.setApplicationCategoryHint(a0, a1); }
    @Override public int getMoveStatus(int a0) { return base.getMoveStatus(a0); }
    @Override public void registerMoveCallback(PackageManager.MoveCallback a0, android.os.Handler a1) { base.registerMoveCallback(a0, a1); }
    @Override public void unregisterMoveCallback(PackageManager.MoveCallback a0) { base.unregisterMoveCallback(a0); }
    @Override public int movePackage(String a0, android.os.storage.VolumeInfo a1) { return base.movePackage(a0, a1); }
    @Override public android.os.storage.VolumeInfo getPackageCurrentVolume(ApplicationInfo a0) { return base.getPackageCurrentVolume(a0); }
    @Override public List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(ApplicationInfo a0) { return base.getPackageCandidateVolumes(a0); }
    @Override public int movePrimaryStorage(android.os.storage.VolumeInfo a0) { return base.movePrimaryStorage(a0); }
    @Override public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() { return base.getPrimaryStorageCurrentVolume(); }
    @Override public List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() { return base.getPrimaryStorageCandidateVolumes(); }
    @Override public VerifierDeviceIdentity getVerifierDeviceIdentity() { return base.getVerifierDeviceIdentity(); }
    @Override public boolean isUpgrade() { return base.isUpgrade(); }
    @Override public PackageInstaller getPackageInstaller() { return base.getPackageInstaller(); }
    @Override public void addCrossProfileIntentFilter(IntentFilter a0, int a1, int a2, int a3) { base.addCrossProfileIntentFilter(a0, a1, a2, a3); }
    @Override public void clearCrossProfileIntentFilters(int a0) { base.clearCrossProfileIntentFilters(a0); }
    @Override public Drawable loadItemIcon(PackageItemInfo a0, ApplicationInfo a1) { return base.loadItemIcon(a0, a1); }
    @Override public Drawable loadUnbadgedItemIcon(PackageItemInfo a0, ApplicationInfo a1) { return base.loadUnbadgedItemIcon(a0, a1); }
    @Override public boolean isPackageAvailable(String a0) { return base.isPackageAvailable(a0); }
    @Override public int getInstallReason(String a0, android.os.UserHandle a1) { return base.getInstallReason(a0, a1); }
    @Override public boolean canRequestPackageInstalls() { return base.canRequestPackageInstalls(); }
    @Override public ComponentName getInstantAppResolverSettingsComponent() { return base.getInstantAppResolverSettingsComponent(); }
    @Override public ComponentName getInstantAppInstallerComponent() { return base.getInstantAppInstallerComponent(); }
    @Override public String getInstantAppAndroidId(String a0, android.os.UserHandle a1) { return base.getInstantAppAndroidId(a0, a1); }
    @Override public void registerDexModule(String a0, PackageManager.DexModuleRegisterCallback a1) { base.registerDexModule(a0, a1); }
}
