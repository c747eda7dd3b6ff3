/*
 * Builds the application's object graph. initialize() creates one Provider per dependency, and
 * activity and fragment subcomponents read from those providers when an Android component asks to
 * be injected. The database, HTTP stack, API service, repositories and three view models are
 * wrapped in DoubleCheck, so each is created once on first get() and reused; the rest go back to
 * their factory on every get(). inject(App) gives the application one dispatching injector per
 * Android component type; only the activity injector has entries, each mapping an activity class
 * to a provider of fresh subcomponent builders. Fragments get their own injectors only inside
 * MainActivity, LoginActivity and PlaybackActivity, whose subcomponents carry their own fragment
 * maps.
 */
package com.landaren.gcband.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.common.collect.ImmutableMap;
import com.google.gson.GsonBuilder;
import com.landaren.filelib.download.DownLoadViewModel;
import com.landaren.gcband.App;
import com.landaren.gcband.AppExecutors;
import com.landaren.gcband.AppExecutorsFactory;
import com.landaren.gcband.api.ApiService;
import com.landaren.gcband.base.ActivityInjector;
import com.landaren.gcband.base.FragmentInjector;
import com.landaren.gcband.base.ViewModelFactoryInjector;
import com.landaren.gcband.config.ConfigStore;
import com.landaren.gcband.config.ConfigStoreFactory;
import com.landaren.gcband.db.AppDb;
import com.landaren.gcband.db.NoticeSetDao;
import com.landaren.gcband.db.NotificationDao;
import com.landaren.gcband.db.SearchKeyDao;
import com.landaren.gcband.db.UserDao;
import com.landaren.gcband.repository.NoticeRepository;
import com.landaren.gcband.repository.NoticeRepositoryFactory;
import com.landaren.gcband.repository.NotificationRepository;
import com.landaren.gcband.repository.NotificationRepositoryFactory;
import com.landaren.gcband.repository.PlaybackRepository;
import com.landaren.gcband.repository.PlaybackRepositoryFactory;
import com.landaren.gcband.repository.RecordRepository;
import com.landaren.gcband.repository.VehicleRecordRepositoryFactory;
import com.landaren.gcband.repository.ReportRepository;
import com.landaren.gcband.repository.ReportRepositoryFactory;
import com.landaren.gcband.repository.SearchKeyRepository;
import com.landaren.gcband.repository.SearchKeyRepositoryFactory;
import com.landaren.gcband.repository.UserRepository;
import com.landaren.gcband.repository.UserRepositoryFactory;
import com.landaren.gcband.repository.VehicleRepository;
import com.landaren.gcband.repository.VehicleRepositoryFactory;
import com.landaren.gcband.repository.VersionRepositoryFactory;
import com.landaren.gcband.ui.SplashActivity;
import com.landaren.gcband.ui.VersionViewModel;
import com.landaren.gcband.ui.VersionViewModelFactory;
import com.landaren.gcband.ui.common.ImageViewerActivity;
import com.landaren.gcband.ui.detail.BaseRecordActivity;
import com.landaren.gcband.ui.detail.RecordViewModel;
import com.landaren.gcband.ui.detail.RecordViewModelFactory;
import com.landaren.gcband.ui.detail.VehDetailActivity;
import com.landaren.gcband.ui.login.CountDownModel;
import com.landaren.gcband.ui.login.CountDownModelFactory;
import com.landaren.gcband.ui.login.LoginActivity;
import com.landaren.gcband.ui.login.LoginActivityMembersInjector;
import com.landaren.gcband.ui.login.LoginController;
import com.landaren.gcband.ui.login.LoginControllerFactory;
import com.landaren.gcband.ui.login.LoginFirstFragment;
import com.landaren.gcband.ui.login.LoginSecondFragment;
import com.landaren.gcband.ui.login.LoginViewModel;
import com.landaren.gcband.ui.login.LoginViewModelFactory;
import com.landaren.gcband.ui.main.BaseFragmentMembersInjector;
import com.landaren.gcband.ui.main.MainActivity;
import com.landaren.gcband.ui.main.MainActivityMembersInjector;
import com.landaren.gcband.ui.main.MainReportFragment;
import com.landaren.gcband.ui.main.VehicleSheetFragment;
import com.landaren.gcband.ui.main.VehicleViewModel;
import com.landaren.gcband.ui.main.VehicleViewModel_Factory;
import com.landaren.gcband.ui.mine.AboutActivity;
import com.landaren.gcband.ui.mine.MineActivity;
import com.landaren.gcband.ui.mine.NoticeSetActivity;
import com.landaren.gcband.ui.mine.SetViewModel;
import com.landaren.gcband.ui.mine.SetViewModelFactory;
import com.landaren.gcband.ui.notification.NotificationViewModel;
import com.landaren.gcband.ui.notification.NotificationViewModelFactory;
import com.landaren.gcband.ui.notification.team.TeamNotificationActivity;
import com.landaren.gcband.ui.notification.veh.VehNoticeViewModel;
import com.landaren.gcband.ui.notification.veh.VehNoticeViewModelFactory;
import com.landaren.gcband.ui.notification.veh.VehNotificationActivity;
import com.landaren.gcband.ui.report.ReportActivity;
import com.landaren.gcband.ui.report.ReportViewModel;
import com.landaren.gcband.ui.report.ReportViewModel_Factory;
import com.landaren.gcband.ui.tsp.PlaybackActivity;
import com.landaren.gcband.ui.tsp.TrackActivity;
import com.landaren.gcband.ui.tsp.TspViewModel;
import com.landaren.gcband.ui.tsp.TspViewModelFactory;
import com.landaren.gcband.ui.vehlist.SearchActivity;
import com.landaren.gcband.ui.vehlist.SearchViewModel;
import com.landaren.gcband.ui.vehlist.SearchViewModel_Factory;
import com.landaren.gcband.ui.vehlist.VehListActivity;
import com.landaren.gcband.viewmodel.ViewModelFactory;
import com.landaren.gcband.viewmodel.ViewModelFactory_Factory;
import com.landaren.gcband.widget.SheetChooseDialog;
import com.landaren.gcband.widget.SheetChooseDialogInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every field is assigned once in initialize(), and nested subcomponents read
 * these fields only later, when inject runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped DAO. LoginViewModel, NotificationRepository, NotificationViewModel and MainActivity's
   * database field all receive this one instance.
   */
  private Provider<NotificationDao> notificationDaoProvider;

  private Provider<NoticeSetDao> noticeSetDaoProvider;

  /**
   * Held by its concrete factory type and not wrapped in DoubleCheck, so nothing here caches a
   * LoginViewModel; each get() goes back to the factory.
   */
  private LoginViewModelFactory loginViewModelProvider;

  /**
   * Scoped repository shared by vehicleViewModelProvider and searchViewModelProvider, so both view
   * models work against the same VehicleRepository object.
   */
  private Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * Unscoped. Its only input is the scoped vehicle repository, so separate VehicleViewModel
   * instances still share one repository.
   */
  private VehicleViewModel_Factory vehicleViewModelProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so every lookup of NotificationViewModel through the view-model map
   * returns the first instance for the life of this component.
   */
  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<PlaybackRepository> playbackRepositoryProvider;

  /**
   * Also cached by DoubleCheck; TrackActivity and PlaybackActivity get one shared TspViewModel if
   * both request it through the ViewModelFactory.
   */
  private Provider<TspViewModel> tspViewModelProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Unscoped, while the ReportRepository it wraps is scoped.
   */
  private ReportViewModel_Factory reportViewModelProvider;

  private Provider<SearchKeyDao> searchKeyDaoProvider;

  /**
   * Scoped repository built over the search-key DAO, the executors and the config store;
   * SearchViewModel is its only consumer here.
   */
  private Provider<SearchKeyRepository> searchKeyRepositoryProvider;

  private SearchViewModel_Factory searchViewModelProvider;

  /**
   * Declared with its full package name because the imported NotificationRepositoryFactory from
   * the repository package has the same simple name. This one is unscoped and feeds
   * VehNoticeViewModel only.
   */
  private com.landaren.gcband.notification.paging.NotificationRepositoryFactory vehNoticeRepositoryProvider;

  private VehNoticeViewModelFactory vehNoticeViewModelProvider;

  /**
   * Unscoped and built only from the API service, so every VersionViewModel creation asks this
   * factory again for its repository.
   */
  private VersionRepositoryFactory versionRepositoryProvider;

  private VersionViewModelFactory versionViewModelProvider;

  /**
   * Built from the DownloadModule held by the builder; it is registered in the view-model map
   * under DownLoadViewModel.class.
   */
  private DownloadViewModelFactory downLoadViewModelProvider;

  /**
   * Typed as RecordRepository although VehicleRecordRepositoryFactory fills it; scoped, and
   * RecordViewModel is its only consumer.
   */
  private Provider<RecordRepository> recordRepositoryProvider;

  private RecordViewModelFactory recordViewModelProvider;

  /**
   * Scoped repository shared by nothing but setViewModelProvider, which also takes the notice-set
   * DAO directly.
   */
  private Provider<NoticeRepository> noticeRepositoryProvider;

  /**
   * Cached by DoubleCheck like the notification and Tsp view models, so SetViewModel is one
   * instance for this component.
   */
  private Provider<SetViewModel> setViewModelProvider;

  /**
   * Provider of the map from view-model class to provider. The map holds twelve entries, one per
   * put in initialize(), and ViewModelFactory_Factory receives it.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Scoped, so every activity and fragment injected below receives the same ViewModelFactory
   * object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each of these subcomponent builder fields returns a new, unseeded builder on every get();
   * together they fill the sixteen-entry activity map.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<VehListActivityModule.VehListActivitySubcomponent.Builder>
      vehListActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<
          TeamNotificationActivityModule.TeamNotificationActivitySubcomponent
              .Builder>
      teamNotificationActivitySubcomponentBuilderProvider;

  private Provider<
          VehNotificationActivityModule.VehNotificationActivitySubcomponent
              .Builder>
      vehNotificationActivitySubcomponentBuilderProvider;

  private Provider<VehDetailActivityModule.VehDetailActivitySubcomponent.Builder>
      vehDetailActivitySubcomponentBuilderProvider;

  private Provider<PlaybackActivityModule.PlaybackActivitySubcomponent.Builder>
      playbackActivitySubcomponentBuilderProvider;

  private Provider<TrackActivityModule.TrackActivitySubcomponent.Builder>
      trackActivitySubcomponentBuilderProvider;

  private Provider<MineActivityModule.MineActivitySubcomponent.Builder>
      mineActivitySubcomponentBuilderProvider;

  private Provider<ReportActivityModule.ReportActivitySubcomponent.Builder>
      reportActivitySubcomponentBuilderProvider;

  private Provider<AboutActivityModule.AboutActivitySubcomponent.Builder>
      aboutActivitySubcomponentBuilderProvider;

  private Provider<
          BaseRecordActivityModule.BaseRecordActivitySubcomponent.Builder>
      baseRecordActivitySubcomponentBuilderProvider;

  private Provider<
          ImageViewerActivityModule.ImageViewerActivitySubcomponent.Builder>
      imageViewerActivitySubcomponentBuilderProvider;

  private Provider<NoticeSetActivityModule.NoticeSetActivitySubcomponent.Builder>
      noticeSetActivitySubcomponentBuilderProvider;

  /**
   * Scoped executors. Repositories and view models receive them, and activities, SheetChooseDialog
   * and VehicleSheetFragment have them set directly.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Always returns the App handed to the builder's seedInstance; AppDbFactory takes it to create
   * the database.
   */
  private Provider<App> applicationProvider;

  /**
   * Scoped database. Every DAO provider is created from it, so all DAOs come from one AppDb
   * instance.
   */
  private Provider<AppDb> dbProvider;

  private Provider<UserDao> userDaoProvider;

  private Provider<okhttp3.Interceptor> interceptorProvider;

  /**
   * Scoped client built over the scoped interceptor; the API service is its only consumer.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Scoped API service. The user, vehicle, notification, playback, report, record, notice and
   * version paths all receive this same object.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Scoped config store; the repositories that take it share one instance.
   */
  private Provider<ConfigStore> configStoreProvider;

  /**
   * Scoped; LoginViewModel is the only consumer in this graph.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Private, so the only path in is builder().build(), which has already rejected a missing
   * application before initialize() runs.
   */
  private DaggerAppComponent(AppComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder on each call. The caller must seed it with the App before build(), while
   * both modules fall back to defaults.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Assigns every root provider in dependency order. Each create call reads fields assigned above
   * it, and a field read before its assignment is still null, so that dependency would be null.
   * The unchecked suppression covers the raw Provider casts used in the view-model map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilderImpl builder) {
    // The subcomponent builder providers come first because they capture nothing, and each get()
    // returns a new builder. The subcomponents they build read viewModelFactoryProvider and
    // appExecutorsProvider only at inject time, and by then initialize() has finished.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivityModule.SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivityModule.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.vehListActivitySubcomponentBuilderProvider =
        new Provider<
            VehListActivityModule.VehListActivitySubcomponent.Builder>() {
          @Override
          public VehListActivityModule.VehListActivitySubcomponent.Builder
              get() {
            return new VehListActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>() {
          @Override
          public SearchActivityModule.SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.teamNotificationActivitySubcomponentBuilderProvider =
        new Provider<
            TeamNotificationActivityModule.TeamNotificationActivitySubcomponent
                .Builder>() {
          @Override
          public TeamNotificationActivityModule
                  .TeamNotificationActivitySubcomponent.Builder
              get() {
            return new TeamNotificationActivitySubcomponentBuilder();
          }
        };
    this.vehNotificationActivitySubcomponentBuilderProvider =
        new Provider<
            VehNotificationActivityModule.VehNotificationActivitySubcomponent
                .Builder>() {
          @Override
          public VehNotificationActivityModule
                  .VehNotificationActivitySubcomponent.Builder
              get() {
            return new VehNotificationActivitySubcomponentBuilder();
          }
        };
    this.vehDetailActivitySubcomponentBuilderProvider =
        new Provider<
            VehDetailActivityModule.VehDetailActivitySubcomponent.Builder>() {
          @Override
          public VehDetailActivityModule.VehDetailActivitySubcomponent.Builder
              get() {
            return new VehDetailActivitySubcomponentBuilder();
          }
        };
    this.playbackActivitySubcomponentBuilderProvider =
        new Provider<
            PlaybackActivityModule.PlaybackActivitySubcomponent.Builder>() {
          @Override
          public PlaybackActivityModule.PlaybackActivitySubcomponent.Builder
              get() {
            return new PlaybackActivitySubcomponentBuilder();
          }
        };
    this.trackActivitySubcomponentBuilderProvider =
        new Provider<TrackActivityModule.TrackActivitySubcomponent.Builder>() {
          @Override
          public TrackActivityModule.TrackActivitySubcomponent.Builder get() {
            return new TrackActivitySubcomponentBuilder();
          }
        };
    this.mineActivitySubcomponentBuilderProvider =
        new Provider<MineActivityModule.MineActivitySubcomponent.Builder>() {
          @Override
          public MineActivityModule.MineActivitySubcomponent.Builder get() {
            return new MineActivitySubcomponentBuilder();
          }
        };
    this.reportActivitySubcomponentBuilderProvider =
        new Provider<ReportActivityModule.ReportActivitySubcomponent.Builder>() {
          @Override
          public ReportActivityModule.ReportActivitySubcomponent.Builder get() {
            return new ReportActivitySubcomponentBuilder();
          }
        };
    this.aboutActivitySubcomponentBuilderProvider =
        new Provider<AboutActivityModule.AboutActivitySubcomponent.Builder>() {
          @Override
          public AboutActivityModule.AboutActivitySubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    this.baseRecordActivitySubcomponentBuilderProvider =
        new Provider<
            BaseRecordActivityModule.BaseRecordActivitySubcomponent.Builder>() {
          @Override
          public BaseRecordActivityModule.BaseRecordActivitySubcomponent.Builder
              get() {
            return new BaseRecordActivitySubcomponentBuilder();
          }
        };
    this.imageViewerActivitySubcomponentBuilderProvider =
        new Provider<
            ImageViewerActivityModule.ImageViewerActivitySubcomponent
                .Builder>() {
          @Override
          public ImageViewerActivityModule.ImageViewerActivitySubcomponent
                  .Builder
              get() {
            return new ImageViewerActivitySubcomponentBuilder();
          }
        };
    this.noticeSetActivitySubcomponentBuilderProvider =
        new Provider<
            NoticeSetActivityModule.NoticeSetActivitySubcomponent.Builder>() {
          @Override
          public NoticeSetActivityModule.NoticeSetActivitySubcomponent.Builder
              get() {
            return new NoticeSetActivitySubcomponentBuilder();
          }
        };

    // No inputs. DoubleCheck caches the first AppExecutors, and it is assigned ahead of the many
    // providers below that take it.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.create());

    // build() has already thrown if no application was seeded, so this wraps a real App.
    this.applicationProvider = InstanceFactory.create(builder.application);

    // DoubleCheck calls the delegate only on the first get() and caches the result, so the AppDb
    // is built at most once, when first requested, rather than here.
    this.dbProvider =
        DoubleCheck.provider(
            AppDbFactory.create(builder.appModule, applicationProvider));

    // Takes dbProvider, so it must follow it; the same applies to the notification, notice-set and
    // search-key DAO providers below.
    this.userDaoProvider =
        DoubleCheck.provider(UserDaoFactory.create(builder.appModule, dbProvider));

    this.interceptorProvider =
        DoubleCheck.provider(InterceptorFactory.create(builder.appModule));

    // Depends on interceptorProvider, which must be assigned first.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.appModule, interceptorProvider));

    // Scoped builder; apiServiceProvider below is its only consumer.
    this.gsonBuilderProvider =
        DoubleCheck.provider(GsonBuilderFactory.create(builder.appModule));

    // Needs both okHttpClientProvider and gsonBuilderProvider assigned above. Nothing is
    // constructed yet; the service is created on the first get() from a repository.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ApiServiceFactory.create(
                builder.appModule, okHttpClientProvider, gsonBuilderProvider));

    // Uses the factory's shared getInstance() rather than create() because it takes no inputs; the
    // DoubleCheck wrapper still makes the ConfigStore one object for this component.
    this.configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.getInstance());

    // Needs executors, user DAO, API service and config store, all assigned above;
    // loginViewModelProvider below depends on it.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryFactory.create(
                appExecutorsProvider, userDaoProvider, apiServiceProvider, configStoreProvider));

    // Placed before loginViewModelProvider, notificationRepositoryProvider and
    // notificationViewModelProvider, which all take it.
    this.notificationDaoProvider =
        DoubleCheck.provider(
            NotificationDaoFactory.create(builder.appModule, dbProvider));

    // Must precede loginViewModelProvider, noticeRepositoryProvider and setViewModelProvider, which
    // take it.
    this.noticeSetDaoProvider =
        DoubleCheck.provider(
            NoticeSetDaoFactory.create(builder.appModule, dbProvider));

    // Five providers go in, all scoped except none: each input is a DoubleCheck provider, so every
    // LoginViewModel the factory creates shares the same repository, DAOs and executors.
    this.loginViewModelProvider =
        LoginViewModelFactory.create(
            userRepositoryProvider,
            userDaoProvider,
            notificationDaoProvider,
            noticeSetDaoProvider,
            appExecutorsProvider);

    // Scoped and needed by both vehicleViewModelProvider and searchViewModelProvider below, so it
    // must come before either.
    this.vehicleRepositoryProvider =
        DoubleCheck.provider(
            VehicleRepositoryFactory.create(
                appExecutorsProvider, apiServiceProvider, configStoreProvider));

    this.vehicleViewModelProvider = VehicleViewModel_Factory.create(vehicleRepositoryProvider);

    // Combines network access through the API service with the local notification DAO.
    this.notificationRepositoryProvider =
        DoubleCheck.provider(
            NotificationRepositoryFactory.create(
                appExecutorsProvider,
                apiServiceProvider,
                notificationDaoProvider,
                configStoreProvider));

    // Takes the notification repository and DAO assigned just above; DoubleCheck makes the view
    // model a component-wide single instance.
    this.notificationViewModelProvider =
        DoubleCheck.provider(
            NotificationViewModelFactory.create(
                notificationRepositoryProvider, appExecutorsProvider, notificationDaoProvider));

    // Scoped, so TspViewModel always receives the same repository.
    this.playbackRepositoryProvider =
        DoubleCheck.provider(
            PlaybackRepositoryFactory.create(
                appExecutorsProvider, apiServiceProvider, configStoreProvider));

    // Depends only on the playback repository; scoping here means the view model, not just the
    // repository, is reused for every request.
    this.tspViewModelProvider =
        DoubleCheck.provider(TspViewModelFactory.create(playbackRepositoryProvider));

    // Scoped repository with the same three inputs as the vehicle, playback and record
    // repositories.
    this.reportRepositoryProvider =
        DoubleCheck.provider(
            ReportRepositoryFactory.create(
                appExecutorsProvider, apiServiceProvider, configStoreProvider));

    // Unscoped: each ReportViewModel request reaches ReportViewModel_Factory again, which hands it
    // the one cached ReportRepository.
    this.reportViewModelProvider = ReportViewModel_Factory.create(reportRepositoryProvider);

    // Another DAO from the shared database, needed before searchKeyRepositoryProvider.
    this.searchKeyDaoProvider =
        DoubleCheck.provider(
            SearchKeyDaoFactory.create(builder.appModule, dbProvider));

    this.searchKeyRepositoryProvider =
        DoubleCheck.provider(
            SearchKeyRepositoryFactory.create(
                searchKeyDaoProvider, appExecutorsProvider, configStoreProvider));

    // Needs two repositories, so it must follow both searchKeyRepositoryProvider and
    // vehicleRepositoryProvider.
    this.searchViewModelProvider =
        SearchViewModel_Factory.create(searchKeyRepositoryProvider, vehicleRepositoryProvider);

    // Unscoped repository factory for the paging notification path; it takes the API service and
    // executors but not the notification DAO.
    this.vehNoticeRepositoryProvider =
        com.landaren.gcband.notification.paging.NotificationRepositoryFactory.create(apiServiceProvider, appExecutorsProvider);

    // Unscoped, as is its repository, so nothing in this chain is cached by the component.
    this.vehNoticeViewModelProvider =
        VehNoticeViewModelFactory.create(vehNoticeRepositoryProvider);

    // Needs only the API service; left unscoped.
    this.versionRepositoryProvider = VersionRepositoryFactory.create(apiServiceProvider);

    this.versionViewModelProvider =
        VersionViewModelFactory.create(versionRepositoryProvider);

    // Reads the builder's downloadModule, which build() filled with a new DownloadModule when none
    // was set.
    this.downLoadViewModelProvider = DownloadViewModelFactory.create(builder.downloadModule);

    // Scoped record repository; recordViewModelProvider below must follow it.
    this.recordRepositoryProvider =
        DoubleCheck.provider(
            VehicleRecordRepositoryFactory.create(
                appExecutorsProvider, apiServiceProvider, configStoreProvider));

    this.recordViewModelProvider =
        RecordViewModelFactory.create(recordRepositoryProvider);

    // Takes noticeSetDaoProvider together with the shared network inputs; setViewModelProvider
    // below needs this repository.
    this.noticeRepositoryProvider =
        DoubleCheck.provider(
            NoticeRepositoryFactory.create(
                appExecutorsProvider,
                apiServiceProvider,
                noticeSetDaoProvider,
                configStoreProvider));

    // Both its repository and DAO are assigned above, and DoubleCheck caches the resulting
    // SetViewModel.
    this.setViewModelProvider =
        DoubleCheck.provider(
            SetViewModelFactory.create(
                noticeRepositoryProvider, noticeSetDaoProvider, appExecutorsProvider));

    // Registers each view-model class against its provider; the size hint 12 matches the twelve
    // put calls. Raw casts let typed providers such as Provider<LoginViewModel> be stored as
    // Provider<ViewModel>. Example: two requests for TspViewModel.class yield one object because
    // its provider is scoped, while two for ReportViewModel.class reach ReportViewModel_Factory
    // twice.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12)
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .put(CountDownModel.class, (Provider) CountDownModelFactory.getInstance())
            .put(VehicleViewModel.class, (Provider) vehicleViewModelProvider)
            .put(NotificationViewModel.class, (Provider) notificationViewModelProvider)
            .put(TspViewModel.class, (Provider) tspViewModelProvider)
            .put(ReportViewModel.class, (Provider) reportViewModelProvider)
            .put(SearchViewModel.class, (Provider) searchViewModelProvider)
            .put(VehNoticeViewModel.class, (Provider) vehNoticeViewModelProvider)
            .put(VersionViewModel.class, (Provider) versionViewModelProvider)
            .put(DownLoadViewModel.class, (Provider) downLoadViewModelProvider)
            .put(RecordViewModel.class, (Provider) recordViewModelProvider)
            .put(SetViewModel.class, (Provider) setViewModelProvider)
            .build();

    // Assigned last because it reads the finished map provider; scoped, so all injection sites
    // share one factory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Gives the application one dispatching injector per Android component type, then marks it as
   * injected. Only the activity injector has entries; a broadcast receiver, service, content
   * provider or fragment asking the application for injection finds no factory.
   */
  private App injectApp(App app) {
    dagger.android.DaggerApplication_MembersInjector.injectActivityInjector(app, getDispatchingAndroidInjectorOfActivity());
    dagger.android.DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(app, getDispatchingAndroidInjectorOfBroadcastReceiver());
    dagger.android.DaggerApplication_MembersInjector.injectFragmentInjector(app, getDispatchingAndroidInjectorOfFragment());
    dagger.android.DaggerApplication_MembersInjector.injectServiceInjector(app, getDispatchingAndroidInjectorOfService());
    dagger.android.DaggerApplication_MembersInjector.injectContentProviderInjector(app, getDispatchingAndroidInjectorOfContentProvider());
    dagger.android.DaggerApplication_MembersInjector.injectSetInjected(app);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(app, getDispatchingAndroidInjectorOfSupportFragment());
    return app;
  }

  /**
   * Built anew on each call, with sixteen entries mapping each activity class to its builder
   * provider. ImmutableMap.Builder.build() rejects duplicate keys, so an activity registered twice
   * fails here. An activity absent from this map cannot be injected through the application.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfActivityFactory() {
    return ImmutableMap
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builder()
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(VehListActivity.class, (Provider) vehListActivitySubcomponentBuilderProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
        .put(
            TeamNotificationActivity.class,
            (Provider) teamNotificationActivitySubcomponentBuilderProvider)
        .put(
            VehNotificationActivity.class,
            (Provider) vehNotificationActivitySubcomponentBuilderProvider)
        .put(VehDetailActivity.class, (Provider) vehDetailActivitySubcomponentBuilderProvider)
        .put(PlaybackActivity.class, (Provider) playbackActivitySubcomponentBuilderProvider)
        .put(TrackActivity.class, (Provider) trackActivitySubcomponentBuilderProvider)
        .put(MineActivity.class, (Provider) mineActivitySubcomponentBuilderProvider)
        .put(ReportActivity.class, (Provider) reportActivitySubcomponentBuilderProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentBuilderProvider)
        .put(BaseRecordActivity.class, (Provider) baseRecordActivitySubcomponentBuilderProvider)
        .put(ImageViewerActivity.class, (Provider) imageViewerActivitySubcomponentBuilderProvider)
        .put(NoticeSetActivity.class, (Provider) noticeSetActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the activity map in a new DispatchingAndroidInjector. On injection it looks up the
   * activity's class, takes a fresh builder from that provider, seeds it with the activity, builds
   * the subcomponent and calls its inject.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfActivityFactory());
  }

  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    // Empty map: no BroadcastReceiver class is bound.
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  /**
   * Empty map for framework fragments; every activity subcomponent below passes this one as its
   * framework fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  /**
   * Empty map: no Service class is bound.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  /**
   * Empty map: no ContentProvider class is bound.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  /**
   * Empty at application level. Activity subcomponents that declare no method of this name, every
   * one except Main, Login and Playback, pass this one, so fragments inside those activities have
   * no factory to find.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfSupportFragment() {
    return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of());
  }

  /**
   * Entry point after build(); it delegates to injectApp and drops the returned App.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Injector for one NoticeSetActivity. It keeps no state and reads the root providers only when
   * inject runs.
   */
  private final class NoticeSetActivitySubcomponentImpl
      implements NoticeSetActivityModule.NoticeSetActivitySubcomponent {
    private NoticeSetActivitySubcomponentImpl(NoticeSetActivitySubcomponentBuilder builder) {}

    /**
     * Sets the support and framework fragment injectors first, then the shared ViewModelFactory
     * and AppExecutors; both get() calls return the cached scoped instances.
     */
    private NoticeSetActivity injectNoticeSetActivity(NoticeSetActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(NoticeSetActivity arg0) {
      injectNoticeSetActivity(arg0);
    }
  }

  /**
   * Created fresh by noticeSetActivitySubcomponentBuilderProvider for each injection; seedInstance
   * must be called with a non-null activity before build().
   */
  private final class NoticeSetActivitySubcomponentBuilder
      extends NoticeSetActivityModule.NoticeSetActivitySubcomponent.Builder {
    private NoticeSetActivity seedInstance;

    @Override
    public NoticeSetActivityModule.NoticeSetActivitySubcomponent build() {
      // A builder whose seedInstance was never called fails here with an IllegalStateException
      // naming the activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(NoticeSetActivity.class.getCanonicalName() + " must be set");
      }
      return new NoticeSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NoticeSetActivity instance) {
      // checkNotNull throws a NullPointerException right away on a null activity, so a null never
      // reaches build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for ImageViewerActivity, following the same steps as the NoticeSet
   * subcomponent.
   */
  private final class ImageViewerActivitySubcomponentImpl
      implements ImageViewerActivityModule.ImageViewerActivitySubcomponent {
    private ImageViewerActivitySubcomponentImpl(ImageViewerActivitySubcomponentBuilder builder) {}

    /**
     * This class declares no fragment map of its own, so the unqualified support-fragment call
     * resolves to the application-level injector built from an empty map.
     */
    private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(ImageViewerActivity arg0) {
      injectImageViewerActivity(arg0);
    }
  }

  /**
   * One builder per injection, discarded once the subcomponent is built.
   */
  private final class ImageViewerActivitySubcomponentBuilder
      extends ImageViewerActivityModule.ImageViewerActivitySubcomponent
          .Builder {
    private ImageViewerActivity seedInstance;

    @Override
    public ImageViewerActivityModule.ImageViewerActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ImageViewerActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageViewerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageViewerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keyed by BaseRecordActivity.class in the activity map, which DispatchingAndroidInjector
   * matches against the runtime class of the instance being injected.
   */
  private final class BaseRecordActivitySubcomponentImpl
      implements BaseRecordActivityModule.BaseRecordActivitySubcomponent {
    private BaseRecordActivitySubcomponentImpl(BaseRecordActivitySubcomponentBuilder builder) {}

    /**
     * Each get() here runs at inject time, after initialize() has assigned every root provider, so
     * neither field is null.
     */
    private BaseRecordActivity injectBaseRecordActivity(BaseRecordActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(BaseRecordActivity arg0) {
      injectBaseRecordActivity(arg0);
    }
  }

  /**
   * Same contract as the other activity builders: seed first, then build.
   */
  private final class BaseRecordActivitySubcomponentBuilder
      extends BaseRecordActivityModule.BaseRecordActivitySubcomponent.Builder {
    private BaseRecordActivity seedInstance;

    @Override
    public BaseRecordActivityModule.BaseRecordActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseRecordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseRecordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for AboutActivity; it sets only the shared activity fields.
   */
  private final class AboutActivitySubcomponentImpl
      implements AboutActivityModule.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivitySubcomponentBuilder builder) {}

    /**
     * The order of these four setters carries no dependency between them; all read finished root
     * providers.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(AboutActivity arg0) {
      injectAboutActivity(arg0);
    }
  }

  /**
   * seedInstance stores the activity, and build() checks that it was set.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public AboutActivityModule.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for ReportActivity. The ReportViewModel it may obtain through the
   * ViewModelFactory is unscoped, unlike its repository.
   */
  private final class ReportActivitySubcomponentImpl
      implements ReportActivityModule.ReportActivitySubcomponent {
    private ReportActivitySubcomponentImpl(ReportActivitySubcomponentBuilder builder) {}

    private ReportActivity injectReportActivity(ReportActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(ReportActivity arg0) {
      injectReportActivity(arg0);
    }
  }

  /**
   * Rejects a build() call made before seedInstance.
   */
  private final class ReportActivitySubcomponentBuilder
      extends ReportActivityModule.ReportActivitySubcomponent.Builder {
    private ReportActivity seedInstance;

    @Override
    public ReportActivityModule.ReportActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ReportActivity.class.getCanonicalName() + " must be set");
      }
      return new ReportActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReportActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for MineActivity with the standard four activity fields.
   */
  private final class MineActivitySubcomponentImpl
      implements MineActivityModule.MineActivitySubcomponent {
    private MineActivitySubcomponentImpl(MineActivitySubcomponentBuilder builder) {}

    private MineActivity injectMineActivity(MineActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(MineActivity arg0) {
      injectMineActivity(arg0);
    }
  }

  /**
   * Fresh per injection; a null activity is refused in seedInstance.
   */
  private final class MineActivitySubcomponentBuilder
      extends MineActivityModule.MineActivitySubcomponent.Builder {
    private MineActivity seedInstance;

    @Override
    public MineActivityModule.MineActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MineActivity.class.getCanonicalName() + " must be set");
      }
      return new MineActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MineActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for TrackActivity; any TspViewModel reached through its ViewModelFactory is
   * the single cached one.
   */
  private final class TrackActivitySubcomponentImpl
      implements TrackActivityModule.TrackActivitySubcomponent {
    private TrackActivitySubcomponentImpl(TrackActivitySubcomponentBuilder builder) {}

    private TrackActivity injectTrackActivity(TrackActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(TrackActivity arg0) {
      injectTrackActivity(arg0);
    }
  }

  /**
   * Seeded with the TrackActivity, then built.
   */
  private final class TrackActivitySubcomponentBuilder
      extends TrackActivityModule.TrackActivitySubcomponent.Builder {
    private TrackActivity seedInstance;

    @Override
    public TrackActivityModule.TrackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TrackActivity.class.getCanonicalName() + " must be set");
      }
      return new TrackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TrackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Unlike most activity subcomponents, this one owns a fragment map, so a SheetChooseDialog shown
   * inside PlaybackActivity can be injected through it.
   */
  private final class PlaybackActivitySubcomponentImpl
      implements PlaybackActivityModule.PlaybackActivitySubcomponent {
    /**
     * Returns a new dialog subcomponent builder on each get(); assigned in the constructor via
     * initialize(), before any injection.
     */
    private Provider<WidgetModule.WidgetSubcomponent.Builder>
        sheetDialogSubcomponentBuilderProvider;

    private PlaybackActivitySubcomponentImpl(PlaybackActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Single-entry map, rebuilt on each call, binding SheetChooseDialog to the dialog builder
     * provider.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFragmentFactory() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              of(SheetChooseDialog.class, (Provider) sheetDialogSubcomponentBuilderProvider);
    }

    /**
     * Only the dialog builder provider needs setting up; it captures nothing from the builder.
     */
    private void initialize(final PlaybackActivitySubcomponentBuilder builder) {
      this.sheetDialogSubcomponentBuilderProvider =
          new Provider<WidgetModule.WidgetSubcomponent.Builder>() {
            @Override
            public WidgetModule.WidgetSubcomponent.Builder get() {
              return new SheetDialogSubcomponentBuilder();
            }
          };
    }

    /**
     * The unqualified support-fragment call resolves to this class's own method, which holds the
     * SheetChooseDialog entry, while the framework-fragment call names DaggerAppComponent.this and
     * gets the empty application-level map.
     */
    private PlaybackActivity injectPlaybackActivity(PlaybackActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    /**
     * Shadows the root method of the same name for this class and its nested classes; each call
     * wraps a new map in a new injector.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfSupportFragment() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFragmentFactory());
    }

    @Override
    public void inject(PlaybackActivity arg0) {
      injectPlaybackActivity(arg0);
    }

    /**
     * Nested inside the Playback subcomponent so it can reach that subcomponent's fragment map for
     * the dialog's own children.
     */
    private final class SheetDialogSubcomponentImpl
        implements WidgetModule.WidgetSubcomponent {
      private SheetDialogSubcomponentImpl(SheetDialogSubcomponentBuilder builder) {}

      /**
       * Gives the dialog the Playback activity's fragment injector as its child injector, plus the
       * shared executors; the dialog receives no ViewModelFactory.
       */
      private SheetChooseDialog injectSheetChooseDialog(SheetChooseDialog instance) {
        FragmentInjector.setChildFragmentInjector(
            instance,
            PlaybackActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfSupportFragment());
        SheetChooseDialogInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(SheetChooseDialog arg0) {
        injectSheetChooseDialog(arg0);
      }
    }

    /**
     * Created per dialog injection by sheetDialogSubcomponentBuilderProvider.
     */
    private final class SheetDialogSubcomponentBuilder
        extends WidgetModule.WidgetSubcomponent.Builder {
      private SheetChooseDialog seedInstance;

      @Override
      public WidgetModule.WidgetSubcomponent build() {
        // A dialog builder built without a seeded dialog fails with IllegalStateException.
        if (seedInstance == null) {
          throw new IllegalStateException(SheetChooseDialog.class.getCanonicalName() + " must be set");
        }
        return new SheetDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SheetChooseDialog instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder for the Playback subcomponent; building it also runs that subcomponent's initialize().
   */
  private final class PlaybackActivitySubcomponentBuilder
      extends PlaybackActivityModule.PlaybackActivitySubcomponent.Builder {
    private PlaybackActivity seedInstance;

    @Override
    public PlaybackActivityModule.PlaybackActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlaybackActivity.class.getCanonicalName() + " must be set");
      }
      return new PlaybackActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaybackActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for VehDetailActivity; it has no fragment map, so fragments inside it
   * cannot be injected.
   */
  private final class VehDetailActivitySubcomponentImpl
      implements VehDetailActivityModule.VehDetailActivitySubcomponent {
    private VehDetailActivitySubcomponentImpl(VehDetailActivitySubcomponentBuilder builder) {}

    private VehDetailActivity injectVehDetailActivity(VehDetailActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(VehDetailActivity arg0) {
      injectVehDetailActivity(arg0);
    }
  }

  /**
   * Requires a non-null VehDetailActivity before build().
   */
  private final class VehDetailActivitySubcomponentBuilder
      extends VehDetailActivityModule.VehDetailActivitySubcomponent.Builder {
    private VehDetailActivity seedInstance;

    @Override
    public VehDetailActivityModule.VehDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VehDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new VehDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VehDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for VehNotificationActivity. Its ViewModelFactory can supply
   * VehNoticeViewModel, which is created anew per request.
   */
  private final class VehNotificationActivitySubcomponentImpl
      implements VehNotificationActivityModule
          .VehNotificationActivitySubcomponent {
    private VehNotificationActivitySubcomponentImpl(
        VehNotificationActivitySubcomponentBuilder builder) {}

    private VehNotificationActivity injectVehNotificationActivity(
        VehNotificationActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(VehNotificationActivity arg0) {
      injectVehNotificationActivity(arg0);
    }
  }

  /**
   * Seed, then build; build() without a seed throws.
   */
  private final class VehNotificationActivitySubcomponentBuilder
      extends VehNotificationActivityModule.VehNotificationActivitySubcomponent
          .Builder {
    private VehNotificationActivity seedInstance;

    @Override
    public VehNotificationActivityModule.VehNotificationActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            VehNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new VehNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VehNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for TeamNotificationActivity. A NotificationViewModel obtained through its
   * ViewModelFactory is the single cached one.
   */
  private final class TeamNotificationActivitySubcomponentImpl
      implements TeamNotificationActivityModule
          .TeamNotificationActivitySubcomponent {
    private TeamNotificationActivitySubcomponentImpl(
        TeamNotificationActivitySubcomponentBuilder builder) {}

    private TeamNotificationActivity injectTeamNotificationActivity(
        TeamNotificationActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(TeamNotificationActivity arg0) {
      injectTeamNotificationActivity(arg0);
    }
  }

  /**
   * Same seed-then-build contract as the other activity builders.
   */
  private final class TeamNotificationActivitySubcomponentBuilder
      extends TeamNotificationActivityModule
          .TeamNotificationActivitySubcomponent.Builder {
    private TeamNotificationActivity seedInstance;

    @Override
    public TeamNotificationActivityModule.TeamNotificationActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TeamNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new TeamNotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TeamNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * SearchActivity itself gets only the shared factory and executors; SearchViewModel's two
   * repositories come through the view-model map.
   */
  private final class SearchActivitySubcomponentImpl
      implements SearchActivityModule.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {}

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchActivity arg0) {
      injectSearchActivity(arg0);
    }
  }

  /**
   * Fresh builder per SearchActivity injection.
   */
  private final class SearchActivitySubcomponentBuilder
      extends SearchActivityModule.SearchActivitySubcomponent.Builder {
    private SearchActivity seedInstance;

    @Override
    public SearchActivityModule.SearchActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for VehListActivity with the standard four activity fields.
   */
  private final class VehListActivitySubcomponentImpl
      implements VehListActivityModule.VehListActivitySubcomponent {
    private VehListActivitySubcomponentImpl(VehListActivitySubcomponentBuilder builder) {}

    private VehListActivity injectVehListActivity(VehListActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(VehListActivity arg0) {
      injectVehListActivity(arg0);
    }
  }

  /**
   * Requires a seeded VehListActivity before build().
   */
  private final class VehListActivitySubcomponentBuilder
      extends VehListActivityModule.VehListActivitySubcomponent.Builder {
    private VehListActivity seedInstance;

    @Override
    public VehListActivityModule.VehListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VehListActivity.class.getCanonicalName() + " must be set");
      }
      return new VehListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VehListActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds per-activity state: two fragment builder providers, the seeded activity and a scoped
   * LoginController. A new instance is built for each injection request, so each LoginActivity
   * gets its own controller.
   */
  private final class LoginActivitySubcomponentImpl
      implements LoginActivityModule.LoginActivitySubcomponent {
    private Provider<
            LoginFragmentModule.LoginFragmentSubcomponent.Builder>
        loginFirstFragmentSubcomponentBuilderProvider;

    private Provider<
            LoginScreenModule.LoginScreenSubcomponent
                .Builder>
        loginSecondFragmentSubcomponentBuilderProvider;

    /**
     * Wraps the LoginActivity passed to the builder, so LoginControllerFactory is given the
     * activity being injected.
     */
    private Provider<LoginActivity> seedInstanceProvider;

    /**
     * DoubleCheck here caches per subcomponent instance, not per application: one controller for
     * this activity's injection.
     */
    private Provider<LoginController> loginControllerProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two-entry map rebuilt per call; ImmutableMap.of throws if both keys were the same class.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFragmentFactory() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              of(
                  LoginFirstFragment.class,
                  (Provider) loginFirstFragmentSubcomponentBuilderProvider,
                  LoginSecondFragment.class,
                  (Provider) loginSecondFragmentSubcomponentBuilderProvider);
    }

    /**
     * The fragment builder providers capture nothing. seedInstanceProvider must be assigned before
     * loginControllerProvider, since the controller factory is created with it.
     */
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.loginFirstFragmentSubcomponentBuilderProvider =
          new Provider<
              LoginFragmentModule.LoginFragmentSubcomponent
                  .Builder>() {
            @Override
            public LoginFragmentModule.LoginFragmentSubcomponent
                    .Builder
                get() {
              return new LoginFirstFragmentSubcomponentBuilder();
            }
          };
      this.loginSecondFragmentSubcomponentBuilderProvider =
          new Provider<
              LoginScreenModule.LoginScreenSubcomponent
                  .Builder>() {
            @Override
            public LoginScreenModule
                    .LoginScreenSubcomponent.Builder
                get() {
              return new LoginSecondFragmentSubcomponentBuilder();
            }
          };
      // Reads builder.seedInstance, which build() has already checked is non-null.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.loginControllerProvider =
          DoubleCheck.provider(LoginControllerFactory.create(seedInstanceProvider));
    }

    /**
     * Adds the controller after the shared activity fields; loginControllerProvider.get() creates
     * it here on first use.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      LoginActivityMembersInjector.injectController(
          instance, loginControllerProvider.get());
      return instance;
    }

    /**
     * Shadows the root method inside this class, so the activity and both login fragments see the
     * two-entry login map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfSupportFragment() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFragmentFactory());
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * Injector for LoginSecondFragment, created per fragment injection.
     */
    private final class LoginSecondFragmentSubcomponentImpl
        implements LoginScreenModule
            .LoginScreenSubcomponent {
      private LoginSecondFragmentSubcomponentImpl(LoginSecondFragmentSubcomponentBuilder builder) {}

      /**
       * The child injector is the Login activity's map, so nested LoginFirstFragment or
       * LoginSecondFragment instances can also be injected. The ViewModelFactory arrives through
       * ViewModelFactoryInjector rather than the activity injector.
       */
      private LoginSecondFragment injectLoginSecondFragment(LoginSecondFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfSupportFragment());
        ViewModelFactoryInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(LoginSecondFragment arg0) {
        injectLoginSecondFragment(arg0);
      }
    }

    /**
     * Seeded with the fragment; build() refuses to run without it.
     */
    private final class LoginSecondFragmentSubcomponentBuilder
        extends LoginScreenModule.LoginScreenSubcomponent
            .Builder {
      private LoginSecondFragment seedInstance;

      @Override
      public LoginScreenModule.LoginScreenSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              LoginSecondFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginSecondFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginSecondFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for LoginFirstFragment, with the same two fields as the second login fragment.
     */
    private final class LoginFirstFragmentSubcomponentImpl
        implements LoginFragmentModule
            .LoginFragmentSubcomponent {
      private LoginFirstFragmentSubcomponentImpl(LoginFirstFragmentSubcomponentBuilder builder) {}

      /**
       * Like the second fragment, it receives the Login activity's fragment injector for its
       * children and the shared ViewModelFactory, but no executors.
       */
      private LoginFirstFragment injectLoginFirstFragment(LoginFirstFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfSupportFragment());
        ViewModelFactoryInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(LoginFirstFragment arg0) {
        injectLoginFirstFragment(arg0);
      }
    }

    /**
     * Fresh builder per LoginFirstFragment injection.
     */
    private final class LoginFirstFragmentSubcomponentBuilder
        extends LoginFragmentModule.LoginFragmentSubcomponent
            .Builder {
      private LoginFirstFragment seedInstance;

      @Override
      public LoginFragmentModule.LoginFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              LoginFirstFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFirstFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFirstFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Building this runs LoginActivitySubcomponentImpl's initialize(), which reads the stored
   * seedInstance.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivityModule.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivityModule.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless injector for SplashActivity with the standard four activity fields.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivityModule.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

  /**
   * Requires the SplashActivity before build().
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds the fragment map for VehicleSheetFragment and MainReportFragment, so those fragments can
   * be injected inside MainActivity.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private Provider<
            MainScreenModule.MainScreenSubcomponent
                .Builder>
        vehicleSheetFragmentSubcomponentBuilderProvider;

    private Provider<
            MainFragmentModule.MainFragmentSubcomponent.Builder>
        mainReportFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFragmentFactory() {
      return ImmutableMap
          .<Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              of(
                  VehicleSheetFragment.class,
                  (Provider) vehicleSheetFragmentSubcomponentBuilderProvider,
                  MainReportFragment.class,
                  (Provider) mainReportFragmentSubcomponentBuilderProvider);
    }

    /**
     * Both fragment builder providers capture nothing; each get() returns a new builder.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.vehicleSheetFragmentSubcomponentBuilderProvider =
          new Provider<
              MainScreenModule.MainScreenSubcomponent
                  .Builder>() {
            @Override
            public MainScreenModule
                    .MainScreenSubcomponent.Builder
                get() {
              return new VehicleSheetFragmentSubcomponentBuilder();
            }
          };
      this.mainReportFragmentSubcomponentBuilderProvider =
          new Provider<
              MainFragmentModule.MainFragmentSubcomponent
                  .Builder>() {
            @Override
            public MainFragmentModule.MainFragmentSubcomponent
                    .Builder
                get() {
              return new MainReportFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Beyond the shared activity fields, MainActivity receives the scoped NotificationDao through
     * injectDatabase: the same instance LoginViewModel, NotificationRepository and
     * NotificationViewModel receive.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      ActivityInjector.injectAppExecutors(
          instance, appExecutorsProvider.get());
      MainActivityMembersInjector.injectDatabase(
          instance, notificationDaoProvider.get());
      return instance;
    }

    /**
     * Shadows the root method within this class, exposing the two-entry Main fragment map.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfSupportFragment() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFragmentFactory());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Injector for MainReportFragment, created per fragment injection.
     */
    private final class MainReportFragmentSubcomponentImpl
        implements MainFragmentModule.MainFragmentSubcomponent {
      private MainReportFragmentSubcomponentImpl(MainReportFragmentSubcomponentBuilder builder) {}

      /**
       * Receives the Main activity's fragment injector for its children and the shared
       * ViewModelFactory, but not the executors.
       */
      private MainReportFragment injectMainReportFragment(MainReportFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfSupportFragment());
        ViewModelFactoryInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(MainReportFragment arg0) {
        injectMainReportFragment(arg0);
      }
    }

    /**
     * Seed, then build; build() without a seed throws.
     */
    private final class MainReportFragmentSubcomponentBuilder
        extends MainFragmentModule.MainFragmentSubcomponent
            .Builder {
      private MainReportFragment seedInstance;

      @Override
      public MainFragmentModule.MainFragmentSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MainReportFragment.class.getCanonicalName() + " must be set");
        }
        return new MainReportFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MainReportFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for VehicleSheetFragment, which is set up through different helpers than
     * MainReportFragment.
     */
    private final class VehicleSheetFragmentSubcomponentImpl
        implements MainScreenModule
            .MainScreenSubcomponent {
      private VehicleSheetFragmentSubcomponentImpl(
          VehicleSheetFragmentSubcomponentBuilder builder) {}

      /**
       * Uses FragmentInjector and BaseFragmentMembersInjector rather than the DaggerFragment
       * injector, and receives executors but no ViewModelFactory.
       */
      private VehicleSheetFragment injectVehicleSheetFragment(VehicleSheetFragment instance) {
        FragmentInjector.setChildFragmentInjector(
            instance,
            MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfSupportFragment());
        BaseFragmentMembersInjector.injectAppExecutors(
            instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(VehicleSheetFragment arg0) {
        injectVehicleSheetFragment(arg0);
      }
    }

    /**
     * Fresh builder per VehicleSheetFragment injection.
     */
    private final class VehicleSheetFragmentSubcomponentBuilder
        extends MainScreenModule.MainScreenSubcomponent
            .Builder {
      private VehicleSheetFragment seedInstance;

      @Override
      public MainScreenModule.MainScreenSubcomponent
          build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              VehicleSheetFragment.class.getCanonicalName() + " must be set");
        }
        return new VehicleSheetFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(VehicleSheetFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Building this runs MainActivitySubcomponentImpl's initialize(), so its fragment builder
   * providers exist before inject.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Static, since it is created before any DaggerAppComponent exists; its fields are handed to the
   * private constructor.
   */
  private static final class AppComponentBuilderImpl extends AppComponent.AppComponentBuilder {
    /**
     * Null until build(), which then supplies a new AppModule.
     */
    private AppModule appModule;

    /**
     * Null until build(), which then supplies a new DownloadModule.
     */
    private DownloadModule downloadModule;

    private App application;

    /**
     * Modules fall back to new defaults when unset, but the application has no default, so
     * building without seedInstance fails with IllegalStateException before initialize() runs.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (downloadModule == null) {
        this.downloadModule = new DownloadModule();
      }
      if (application == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects a null App at once with a NullPointerException from checkNotNull.
     */
    @Override
    public void seedInstance(App instance) {
      this.application = Preconditions.checkNotNull(instance);
    }
  }
}
