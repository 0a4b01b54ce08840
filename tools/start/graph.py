#!/usr/bin/env python3
"""The app's one object graph, for the Dagger pass (pom: dagger-compile over src/main/dagger).

Writes src/main/dagger/com/vellavik/apps/consumables/App_HiltComponents.java from the checked-in
declaration (src/main/java/.../App_HiltComponents.java, which then leaves the javac pass: list it in
build-excludes.txt) and copies App_ComponentSupplier.java beside it. Dagger generates
DaggerApp_HiltComponents_SingletonC from it; App loads App_ComponentSupplier by name.

What the written copy adds to the declaration: SingletonC also implements AppComponent (the graph of
App.component()'s callers) and App.AppEntryPoint, and installs AssignmentsModule and
ShoppingListModule (AppComponent's getters need them), AndroidSupportInjectionModule (App's
DispatchingAndroidInjector) and AppInstanceModule (the modules ask for App itself).
With --in-build-only, entries whose classes are not in the build yet (listed in build-excludes.txt)
are left out of the copy, so that the graph compiles while parts are still missing.

usage: python3 tools/start/graph.py [--in-build-only]
"""
import os, re, sys
wt = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
jroot = os.path.join(wt, 'src/main/java')
src = open(os.path.join(jroot, 'com/vellavik/apps/consumables/App_HiltComponents.java')).read()
excl = set(l.strip() for l in open(os.path.join(wt, 'build-excludes.txt')) if l.strip() and not l.startswith('#'))
excl.discard('com/vellavik/apps/consumables/App_HiltComponents.java')

def in_build(fqn):
    parts = fqn.split('.')
    for i in range(len(parts), 0, -1):
        rel = '/'.join(parts[:i])
        for ext in ('.java', '.kt'):
            if os.path.exists(os.path.join(jroot, rel + ext)):
                return (rel + ext) not in excl
    return False

# the app's additions
src = src.replace('import dagger.Binds;', '\n'.join([
    'import android.app.Application;',
    'import com.vellavik.apps.consumables.auth.OrderLogoutUseCase;',
    'import com.vellavik.apps.consumables.di.AppComponent;',
    'import com.vellavik.apps.consumables.di.AssignmentsModule;',
    'import com.vellavik.apps.consumables.di.ShoppingListModule;',
    'import com.vellavik.common.auth.LogoutUseCase;',
    'import com.vellavik.common.di.SchedulerType;',
    'import com.vellavik.firebase.machine.ValidMachineFilter;',
    'import io.reactivex.Scheduler;',
    'import javax.inject.Singleton;',
    'import com.vellavik.apps.frameworks.services.network.NetworkType;',
    'import com.vellavik.common.util.network.RefreshApi;',
    'import dagger.Binds;',
    'import dagger.Provides;',
    'import dagger.android.support.AndroidSupportInjectionModule;',
    'import retrofit2.Retrofit;']))
src = src.replace('''          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }''', '''          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AssignmentsModule.class,
          ShoppingListModule.class,
          AndroidSupportInjectionModule.class,
          AppInstanceModule.class
      }''')
src = src.replace('''  public abstract static class SingletonC implements App_GeneratedInjector,''',
'''  public abstract static class SingletonC implements App_GeneratedInjector,
      AppComponent,
      App.AppEntryPoint,''')
src = src.rstrip()[:-1] + '''
  /**
   * The app's modules ask for App itself (AppModule binds it as the Context, NetworkModule reads
   * the screen name from it): it is the graph's Application. The common names of the refresh
   * endpoint and of logout are bound here too.
   */
  @Module
  abstract static class AppInstanceModule {
    @Provides
    static App provideApp(Application application) {
      return (App) application;
    }

    /** The refresh endpoint under the common clients' name, on the token refresh client (no authenticator). */
    @Provides
    static RefreshApi provideRefreshApi(@NetworkType.ForTokenRefresh Retrofit retrofit) {
      return retrofit.create(RefreshApi.class);
    }

    /**
     * The copy of the user's machines that OrderLogoutUseCase tears down on logout (it reads
     * users/<uid>/machines as MachineRepository does).
     */
    @Provides
    @Singleton
    static com.vellavik.apps.consumables.mymachines.MyMachinesService provideLogoutMachinesService(
        @SchedulerType.Firebase Scheduler firebaseScheduler,
        @SchedulerType.Conversion Scheduler conversionScheduler) {
      return new com.vellavik.apps.consumables.mymachines.MyMachinesService(
          firebaseScheduler, conversionScheduler, ValidMachineFilter.AnyMachine);
    }

    /** Logging out clears every service's user data and tokens. */
    @Binds
    abstract LogoutUseCase bindLogoutUseCase(OrderLogoutUseCase useCase);

    /**
     * What the common screens' view models ask for: the shared code's app config and update check,
     * the app's product models for the shop's lines and its login state.
     */
    @Provides
    static com.vellavik.multiplatform.utils.AppConfig.Provider provideAppConfigProvider() {
      return com.vellavik.multiplatform.utils.SharedAppConfigProvider.INSTANCE;
    }

    @Provides
    static com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase provideAppUpdateUseCase() {
      return com.vellavik.multiplatform.service.settings.app_update.SharedAppUpdateUseCase.INSTANCE;
    }

    @Binds
    abstract com.vellavik.common.ecommerce.EcommerceProductModelProvider bindEcommerceProductModelProvider(
        com.vellavik.apps.consumables.extensions.DefaultEcommerceProductModelProvider provider);

    @Binds
    abstract com.vellavik.common.auth.AuthorizedStateObserver bindAuthorizedStateObserver(
        com.vellavik.apps.consumables.auth.AuthorizedStateObserverUseCase useCase);
  }
}
'''
# each component of the tree under its scope, as Hilt declares them
for comp, scope in [('ServiceC', 'dagger.hilt.android.scopes.ServiceScoped'),
                    ('ActivityRetainedC', 'dagger.hilt.android.scopes.ActivityRetainedScoped'),
                    ('ActivityC', 'dagger.hilt.android.scopes.ActivityScoped'),
                    ('ViewModelC', 'dagger.hilt.android.scopes.ViewModelScoped'),
                    ('ViewC', 'dagger.hilt.android.scopes.ViewScoped'),
                    ('FragmentC', 'dagger.hilt.android.scopes.FragmentScoped'),
                    ('ViewWithFragmentC', 'dagger.hilt.android.scopes.ViewScoped')]:
    src = src.replace(f'  public abstract static class {comp} ', f'  @{scope}\n  public abstract static class {comp} ', 1)
dropped = []
if '--in-build-only' in sys.argv:
    for imp in re.findall(r'^import ([\w.]+);$', src, re.M):
        if not imp.startswith('com.vellavik') or in_build(imp):
            continue
        simple = imp.rsplit('.', 1)[1]
        dropped.append(imp)
        src = src.replace(f'import {imp};\n', '')
        src = re.sub(r'\n\s*' + re.escape(simple) + r'(\.\w+)*(\.class)?,', '', src)
        src = re.sub(r'(implements )' + re.escape(simple) + r',\s*', r'\1', src)
        src = re.sub(r',\s*\n\s*' + re.escape(simple) + r'(\.\w+)*(\.class)?(?=\s*\n\s*\})', '', src)
    for fq in set(re.findall(r'(com\.vellavik[\w.]+)\.class', src)):
        if not in_build(fq):
            dropped.append(fq)
            src = re.sub(r'\n\s*' + re.escape(fq) + r'\.class,', '', src)
out = os.path.join(wt, 'src/main/dagger/com/vellavik/apps/consumables')
os.makedirs(out, exist_ok=True)
open(os.path.join(out, 'App_HiltComponents.java'), 'w').write(src)
open(os.path.join(out, 'App_ComponentSupplier.java'), 'w').write(
    open(os.path.join(wt, 'tools/start/App_ComponentSupplier.java')).read())
for d in dropped:
    print('left out (not in the build yet):', d)
