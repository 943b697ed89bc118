/*
 * Exercises the suggestion pipeline end to end under Robolectric with controlled inputs. These are
 * a FakeMediaProvider camera roll backed by real JPEG files with EXIF, a loopback HttpServer that
 * answers ip-api requests through a JVM-wide ProxySelector, and Room tables seeded on an IO
 * thread. A test sends a scheduler's PendingIntent, builds the service from the recorded start
 * Intent, and steps the main looper until a notification, a stored setting or a self-stop appears.
 * Timber output is captured into log so tests can wait on and assert messages from background
 * stages. setUp grants location and plants the tree; tearDown uproots it and undoes the proxy
 * override.
 */
package co.ixletro.joyapp.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;

import androidx.exifinterface.media.ExifInterface;

import ch.hsr.geohash.GeoHash;
import ch.hsr.geohash.WGS84Point;

import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.activities.SplashActivity;
import co.ixletro.joyapp.suggestions.caching.CacheFactory;
import co.ixletro.joyapp.suggestions.caching.model.CachedActivityEntry;
import co.ixletro.joyapp.suggestions.caching.model.CachedAlbumSuggestion;
import co.ixletro.joyapp.suggestions.caching.model.SettingEntry;
import co.ixletro.joyapp.suggestions.caching.model.SuggestionsCacheDatabase;
import co.ixletro.joyapp.suggestions.location.Constants;
import co.ixletro.joyapp.suggestions.location.HomeDetectedReceiver;
import co.ixletro.joyapp.suggestions.location.HomeDetectionProcessingReceiver;
import co.ixletro.joyapp.suggestions.schedulers.DailySchedulerService;
import co.ixletro.joyapp.suggestions.schedulers.WeeklySchedulerService;
import co.ixletro.joyapp.suggestions.simple.DBProcessingPersistentState;
import co.ixletro.joyapp.suggestions.simple.ProcessingType;
import co.ixletro.joyapp.suggestions.utils.SchedulingUtils;

import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import timber.log.Timber;

/**
 * Automatic album suggestions (jobs 60 and 61): the weekend alarm's start of
 * SimplifiedSuggestionsService runs the pipeline over the camera roll and ends with a stored
 * suggestion and its notification, and abroad a run does nothing; after a boot the alarms are
 * armed again as the location permission allows; the daily home detection stores the home,
 * geofences it and arms its next run, and a return home starts the geofenced run.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsServiceTest {

    private JoyApplication app;
    /**
     * Null unless answerIpApi ran; tearDown relies on that to decide whether a proxy selector must
     * be restored.
     */
    private HttpServer ipApi;
    /**
     * The JVM's default selector is process-wide, so the one saved before the override is put back
     * in tearDown, or it would reach later tests.
     */
    private ProxySelector systemProxies;
    /**
     * Synchronized because Timber lines are added from pipeline worker threads while the test
     * thread searches the list.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        app = (JoyApplication) RuntimeEnvironment.getApplication();
        // The location-based runs are armed only where the app holds the location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Every Timber call in the app lands here as one "tag: first message line (error message)"
        // string; the tests match these strings exactly.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable error) {
                // Timber adds the stack trace to the message.
                log.add(tag + ": " + message.split("\n", 2)[0] + (error != null ? " (" + error.getMessage() + ")" : ""));
            }
        });
    }

    @After
    public void tearDown() {
        // Uprooting keeps this test's tree, and its list, from receiving log lines from later
        // tests.
        Timber.uprootAll();
        // Only tests that called answerIpApi replaced the default selector, so only they restore
        // it and stop the server; stop(0) closes without waiting for open exchanges.
        if (ipApi != null) {
            ProxySelector.setDefault(systemProxies);
            ipApi.stop(0);
        }
    }

    @Test
    public void weekendAlarmSuggestsLastWeekendsHomePhotosAndNotifies() throws Exception {
        // At home in Portugal: the SIM's country, and the country ip-api places the connection in.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("pt");
        // The server and the proxy override exist only from this call on, so it must come before
        // the service is started.
        answerIpApi("{\"status\":\"success\",\"country\":\"Portugal\",\"countryCode\":\"PT\",\"city\":\"Lisbon\",\"lat\":38.71,\"lon\":-9.14}");
        // The home is stored as a geohash at the app's precision, and the photos below are placed
        // around that cell's centre rather than at these raw coordinates.
        String home = GeoHash.geoHashStringWithCharacterPrecision(38.7139, -9.1394, Constants.GEOHASH_PRECISION);
        onIo(() -> {
            storeSetting(Constants.SETTINGS_HOME_LOCATION_HASH, home);
            return true;
        });
        // Offsets of i * 0.0001 degrees of latitude (about 11 m each, 0.0005 at most) spread the
        // six home photos a little around the centre.
        WGS84Point centre = GeoHash.fromGeohashString(home).getBoundingBoxCenterPoint();

        // Last weekend's Saturday: six photos at home, one in Setúbal (30 km away) and one without GPS.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // takePhoto adds its hour argument to this calendar, so home photo i is dated 10 + i hours
        // into that day, 10:00 to 15:00.
        Calendar saturday = SchedulingUtils.getStartOfPreviousWeekend(Calendar.getInstance());
        List<String> homePhotos = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            homePhotos.add(takePhoto(saturday, 10 + i, centre.getLatitude() + i * 0.0001, centre.getLongitude()));
        }
        // This photo and the next one must be missing from the stored suggestion, whose list is
        // compared to homePhotos exactly.
        takePhoto(saturday, 16, 38.5244, -8.8882);
        // Null coordinates leave out both the MediaStore position columns and the EXIF GPS tags.
        takePhoto(saturday, 17, null, null);

        // Sending the PendingIntent only records a service start on the shadow application, so the
        // started Intent is read back and handed to buildService.
        WeeklySchedulerService.getHomeWeekendDaysProcessingIntent(app).send();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SimplifiedSuggestionsService.ACTION_START_HOME_WEEKEND_DAYS_PROCESSING, start.getAction());
        // create followed by startCommand(0, 1) replays the system's lifecycle calls with start id
        // 1.
        SimplifiedSuggestionsService service = Robolectric.buildService(SimplifiedSuggestionsService.class, start)
                .create().startCommand(0, 1).get();
        // The service entered the foreground with notification id 1 as soon as its start command
        // ran.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Both conditions are required, since the suggestion notification can be posted before the
        // service has stopped itself.
        runUntil("the suggestion notification", () ->
                shadowOf(notifications).getNotification(SchedulingUtils.NOTIFICATION_ID) != null && shadowOf(service).isStoppedBySelf());

        // The title uses the day before the first day returned by getStartOfPreviousWeekend;
        // Calendar.add rolls across month and year ends, so a start on the 1st gives the previous
        // month's last day.
        Calendar friday = (Calendar) saturday.clone();
        friday.add(Calendar.DATE, -1);
        // SimpleDateFormat without a Locale uses the default locale, so the month name in the
        // title follows it.
        String title = "Weekend of " + new SimpleDateFormat("MMMM d, yyyy").format(friday.getTime());
        // The suggestion is looked up by the path of its first home photo, which the notification
        // also names as the cover.
        CachedAlbumSuggestion stored = onIo(() -> database().cachedAlbumSuggestionDao().fetchOneCachedAlbumSuggestionbyFileKey(homePhotos.get(0)));
        assertEquals(title, stored.getAlbumName());
        // Content and order both count: exactly the six home photos, in capture order.
        assertEquals(homePhotos, stored.getAsList().getAsStringList());

        Notification notification = shadowOf(notifications).getNotification(SchedulingUtils.NOTIFICATION_ID);
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("LAUNCH_ALBUM_SUGGESTIONS_FLOW", open.getStringExtra("request"));
        assertEquals(title, open.getStringExtra("EXTRA_SUGGESTION_TITLE"));
        assertEquals(homePhotos.get(0), open.getStringExtra("EXTRA_SUGGESTION_COVER"));
        // Beyond stopping itself, the service must also have left the foreground state.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void bootArmsTheWeeklyHomeRunsAndTheDailyHomeDetection() {
        // The broadcast reaches the app's boot receivers; arming can finish later, which is why
        // armedAlarms polls for the count.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        // The home detection runs daily at 20:00, so its next trigger falls tomorrow, and its
        // weekday name depends on the day the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Keys are the component's short class name plus the action, and values are weekday and
        // time in US English, both built the same way as in armedAlarms.
        Map<String, String> expected = new TreeMap<>();
        expected.put(".suggestions.SimplifiedSuggestionsService ACTION_START_HOME_WORKING_DAYS_PROCESSING", "Friday 21:00");
        expected.put(".suggestions.SimplifiedSuggestionsService ACTION_START_HOME_WEEKEND_DAYS_PROCESSING", "Monday 21:00");
        expected.put(".suggestions.location.HomeDetectionProcessingReceiver co.ixletro.joyapp.ACTION_PROCESS_HOME_DETECTION",
                new SimpleDateFormat("EEEE", Locale.US).format(tomorrow.getTime()) + " 20:00");
        assertEquals(expected, armedAlarms(3));
    }

    /** Without the location permission one weekly run takes all photos. */
    @Test
    public void bootWithoutLocationArmsTheWeeklyAllPhotosRun() {
        // Revokes what setUp granted, so the boot path arms only the run that needs no location.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(Collections.singletonMap(".suggestions.SimplifiedSuggestionsService ACTION_START_WEEKLY_ALL_DAYS_PROCESSING", "Monday 21:00"),
                armedAlarms(1));
    }

    /** Abroad (ip-api places the connection outside the SIM's country) a run stops without processing. */
    @Test
    public void abroadTheWeeklyRunStopsWithoutSuggesting() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("pt");
        answerIpApi("{\"status\":\"success\",\"country\":\"Spain\",\"countryCode\":\"ES\",\"city\":\"Madrid\",\"lat\":40.41,\"lon\":-3.70}");

        // The weekly run without location is used here; the persisted check below reads the
        // matching NoLocationWeeklySuggestion type.
        WeeklySchedulerService.getWeeklyProcessingIntent(app).send();
        SimplifiedSuggestionsService service = Robolectric.buildService(SimplifiedSuggestionsService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        runUntil("the service to stop", () -> shadowOf(service).isStoppedBySelf());

        // No suggestion notification is posted, yet the service leaves the foreground just as it
        // does after a full run.
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(SchedulingUtils.NOTIFICATION_ID));
        assertTrue(shadowOf(service).isForegroundStopped());
        // The next run at home starts from this run's time, not from the past week only.
        assertFalse(onIo(() -> new DBProcessingPersistentState(app).getLastRunInHomeCountry(ProcessingType.NoLocationWeeklySuggestion)));
    }

    /**
     * The home-country check asks ip-api.com over plain HTTP, which the app's network security
     * config allows for that host only (targetSdk 30 refuses cleartext by default).
     */
    @Test
    public void onlyTheHomeCountryCheckMayUsePlainHttp() throws Exception {
        // Builds the platform's network security config from the manifest by reflection, since
        // these classes are not public API; this is the object isCleartextTrafficPermitted is
        // asked on.
        Object config = Class.forName("android.security.net.config.ApplicationConfig")
                .getConstructor(Class.forName("android.security.net.config.ConfigSource"))
                .newInstance(Class.forName("android.security.net.config.ManifestConfigSource")
                        .getConstructor(Context.class).newInstance(app));
        Method cleartext = config.getClass().getMethod("isCleartextTrafficPermitted", String.class);
        // The named host may use cleartext, while any other host, here an arbitrary name, must be
        // refused.
        assertTrue((Boolean) cleartext.invoke(config, "ip-api.com"));
        assertFalse((Boolean) cleartext.invoke(config, "photos.example"));
    }

    /**
     * The home is the place where the still periods of the last week add up longest: an open
     * period counts until now; moving, places without a position and older weeks don't count.
     */
    @Test
    public void dailyHomeDetectionStoresTheLongestStillPlaceGeofencesItAndArmsTheNextRun() throws Exception {
        double[] homePlace = {38.7139, -9.1394};
        double[] office = {38.7369, -9.1427};
        // Activity timestamps and durations are in seconds, unlike the millisecond detection time
        // checked further down.
        long now = System.currentTimeMillis() / 1000;
        long hour = 3600;
        onIo(() -> {
            // Worked totals: home has 5 h closed plus an open period from 5 h ago counted until
            // now, 10 h in all. The office has 9 h, because the walking 20 h, the 20 h at {0, 0}
            // and the 30 h from 8 days ago are all excluded. Home wins only because those three
            // are left out.
            activity(now - 50 * hour, DetectedActivity.STILL, homePlace, 5 * hour);
            // Duration 0 is the open period, counted up to the moment of detection.
            activity(now - 5 * hour, DetectedActivity.STILL, homePlace, 0);
            activity(now - 30 * hour, DetectedActivity.STILL, office, 9 * hour);
            activity(now - 70 * hour, DetectedActivity.WALKING, office, 20 * hour);
            activity(now - 90 * hour, DetectedActivity.STILL, new double[] {0, 0}, 20 * hour);
            activity(now - 8 * 24 * hour, DetectedActivity.STILL, office, 30 * hour);
            return true;
        });

        // Arms the daily alarm directly, then fires its PendingIntent by hand as AlarmManager
        // would at the trigger time.
        DailySchedulerService.scheduleHomeDetectionProcessing(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // getNextScheduledAlarm removes the alarm from the shadow's list, so the later call
        // returns only an alarm armed afterwards.
        ShadowAlarmManager.ScheduledAlarm daily = alarms.getNextScheduledAlarm();
        // Read before sending, so the stored detection time can be bounded on both sides, with
        // 1000 ms of slack on the lower side.
        long before = System.currentTimeMillis();
        daily.operation.send();

        // Each poll reads the setting on an IO thread, since Room rejects queries on the main
        // thread.
        runUntil("the home", () -> onIo(() -> setting(Constants.SETTINGS_HOME_LOCATION_TIMESTAMP) != null));
        assertEquals(GeoHash.geoHashStringWithCharacterPrecision(homePlace[0], homePlace[1], Constants.GEOHASH_PRECISION),
                onIo(() -> setting(Constants.SETTINGS_HOME_LOCATION_HASH)).getValueAsString());
        // In ms: a geofenced run takes the photos taken from then on.
        long detectedAt = onIo(() -> setting(Constants.SETTINGS_HOME_LOCATION_TIMESTAMP)).getValueAsLong();
        assertTrue("home detected at " + detectedAt, detectedAt >= before - 1000 && detectedAt <= System.currentTimeMillis());
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        // After detecting the home, the daily run arms its next alarm, aimed at
        // HomeDetectionProcessingReceiver.
        assertEquals(HomeDetectionProcessingReceiver.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());

        // The home geofence goes to Play services' GeofencingClient, with HomeDetectedReceiver's
        // PendingIntent. This host has no Play services, so the client answers that the API is
        // not available.
        runUntil("the geofence registration", () -> log.stream().anyMatch(line -> line.startsWith("HomeGeofencingService: ")));
        // The whole line is matched, including the error message in parentheses exactly as the
        // Timber tree formats it.
        assertTrue(log.toString(), log.contains("HomeGeofencingService: Home geofence registration failed (17: API: LocationServices.API"
                + " is not available on this device. Connection failed with: ConnectionResult{statusCode=SERVICE_INVALID, resolution=null, message=null})"));
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so a non-null result
        // proves the geofencing code created HomeDetectedReceiver's PendingIntent with request
        // code 0.
        PendingIntent geofence = PendingIntent.getBroadcast(app, 0, new Intent(app, HomeDetectedReceiver.class), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(geofence);

        // Back home: the geofence's DWELL starts the geofenced run, once while inside.
        Intent dwell = new Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL);
        // send fills this intent's extras into the wrapped one, so the receiver sees a DWELL
        // transition.
        geofence.send(app, 0, dwell);
        // peek leaves the recorded start in place for the get on the next line.
        runUntil("the geofenced run", () -> shadowOf(app).peekNextStartedService() != null);
        assertEquals(SimplifiedSuggestionsService.ACTION_START_GEOFENCED_PROCESSING, shadowOf(app).getNextStartedService().getAction());
        // A second DWELL while the first still holds must only log and start nothing.
        geofence.send(app, 0, dwell);
        runUntil("the second DWELL", () -> log.contains("HomeDetectedReceiver: Already inside geofence, the processing will not trigger."));
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * A return home with no photos taken since ends as a run with photos does: the service stops,
     * also when the main thread is busy while the filter stage starts and finds nothing (its two
     * running flags then reach the main thread as one).
     */
    @Test
    public void aReturnHomeWithNoNewPhotosRunsToItsEndAndStops() throws Exception {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("pt");
        answerIpApi("{\"status\":\"success\",\"country\":\"Portugal\",\"countryCode\":\"PT\",\"city\":\"Lisbon\",\"lat\":38.71,\"lon\":-9.14}");
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);

        // The start a return home makes (the home geofence's DWELL, or the roaming alarm).
        WeeklySchedulerService.getRoamingProcessingIntent(app).send();
        SimplifiedSuggestionsService service = Robolectric.buildService(SimplifiedSuggestionsService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The roaming alarm's start selects the geofenced processing type.
        assertEquals(ProcessingType.GeofenceTriggeredSuggestions, service.mProcessingType);
        // The main thread runs one task at a time until the pipeline is built, then none while the
        // filter stage ends: its last task has run once a task queued behind it does.
        Looper main = Looper.getMainLooper();
        // Runs at most one main-thread task per poll, with real 5 ms sleeps between polls, so
        // worker threads progress while the main queue is barely served.
        whileMainBusy("the pipeline", () -> {
            if (!shadowOf(main).isIdle()) {
                shadowOf(main).runOneTask();
            }
            return service.mFilterProcessor != null;
        });
        // No main-thread task runs during this wait, so whatever the filter stage posts to the
        // main thread stays queued.
        whileMainBusy("the filter stage's end", () -> log.contains("MediaFilterProcessor: Processor will stop cause no input data was found"));
        AtomicBoolean filtered = new AtomicBoolean();
        // The marker is posted to the filter processor's own looper; the wait below ends once that
        // looper has run it.
        new Handler(service.mFilterProcessor.getLooper()).post(() -> filtered.set(true));
        whileMainBusy("the filter stage's last task", filtered::get);

        // Only now does runUntil drain the main looper, and the service must still reach its
        // self-stop.
        runUntil("the service to stop", () -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(SchedulingUtils.NOTIFICATION_ID));
    }

    /**
     * Waits up to about 15 s of real time (3000 polls of 5 ms) without touching the main looper,
     * unlike runUntil, so main-thread work stays queued unless done runs it.
     */
    private static void whileMainBusy(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
        }
        assertTrue("Timed out waiting for " + what, done.getAsBoolean());
    }

    /** The alarms armed, once there are that many: each names a component of the manifest. */
    private Map<String, String> armedAlarms(int count) {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Waits for exactly count alarms; an extra or a missing alarm times out here.
        runUntil("the alarms", () -> alarms.getScheduledAlarms().size() == count);
        Map<String, String> armed = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            ShadowPendingIntent operation = shadowOf(alarm.operation);
            Intent intent = operation.getSavedIntent();
            // A foreground-service PendingIntent must resolve to a declared service; anything else
            // must be a broadcast with exactly one matching receiver, so an undeclared component
            // fails here.
            if (operation.isForegroundService()) {
                assertNotNull(app.getPackageManager().resolveService(intent, 0));
            } else {
                assertTrue(operation.isBroadcast());
                assertEquals(1, app.getPackageManager().queryBroadcastReceivers(intent, 0).size());
            }
            // getShortClassName drops the package prefix and keeps the leading dot; the trigger
            // time is formatted as an English weekday and a 24-hour time.
            armed.put(intent.getComponent().getShortClassName() + " " + intent.getAction(),
                    new SimpleDateFormat("EEEE HH:mm", Locale.US).format(alarm.triggerAtTime));
        }
        return armed;
    }

    /** Stands in for ip-api.com on this machine: the JVM's proxy choice sends its requests here. */
    private void answerIpApi(String json) throws IOException {
        // Port 0 lets the OS choose a free loopback port; getAddress then reports the bound one
        // for the proxy.
        ipApi = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request under /json gets the same JSON body with status 200, whatever its query.
        ipApi.createContext("/json", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        ipApi.start();
        systemProxies = ProxySelector.getDefault();
        // Only URIs whose host is ip-api.com are routed to the local server as an HTTP proxy;
        // every other connection goes direct.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("ip-api.com".equals(uri.getHost())
                        ? new Proxy(Proxy.Type.HTTP, ipApi.getAddress()) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /**
     * A camera's photo: its MediaStore row (DCIM/Camera, date taken, position) and the JPEG with
     * the capture time (Lisbon wall clock) and GPS position in its EXIF.
     */
    private String takePhoto(Calendar day, int hour, Double latitude, Double longitude) throws IOException {
        // Cloned so that adding hours does not move the caller's calendar, which is reused for
        // every photo.
        Calendar taken = (Calendar) day.clone();
        taken.add(Calendar.HOUR_OF_DAY, hour);
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + hour + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken.getTimeInMillis());
        if (latitude != null) {
            values.put(MediaStore.Images.Media.LATITUDE, latitude);
            values.put(MediaStore.Images.Media.LONGITUDE, longitude);
        }
        // The provider assigns the row's file path in the DATA column, and the JPEG is then
        // written to that path so the pipeline can open a real file.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor row = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        File file = new File(path);
        // The provider's directory may not exist on the host file system yet.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), jpeg(hour));
        ExifInterface exif = new ExifInterface(path);
        // EXIF dates use colons in the date part and hold local wall-clock time, here Lisbon's,
        // with no zone.
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")
                .format(Instant.ofEpochMilli(taken.getTimeInMillis()).atZone(ZoneId.of("Europe/Lisbon"))));
        if (latitude != null) {
            exif.setLatLong(latitude, longitude);
        }
        // Writes the tags into the file; the returned path is the key the stored suggestion is
        // later looked up by.
        exif.saveAttributes();
        return path;
    }

    /**
     * The red channel depends on the seed, so each hour's photo has different pixels: at x = 10
     * with seed 12, red is 120.
     */
    private static byte[] jpeg(int seed) throws IOException {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, ((x * seed) & 0xff) << 16 | ((y * 3) & 0xff) << 8 | ((x ^ y) & 0xff));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private SuggestionsCacheDatabase database() {
        // Opens the database through the app's own factory on every call, so the test reads the
        // same tables the pipeline writes.
        return CacheFactory.createDatabase(app);
    }

    private void storeSetting(String name, String value) {
        SettingEntry entry = new SettingEntry(name, SettingEntry.SettingsType.STRING);
        entry.setStringValue(value);
        database().settingEntryDao().upsertSettingEntry(entry);
    }

    private SettingEntry setting(String name) {
        return database().settingEntryDao().getSettingEntry(name);
    }

    /**
     * place is {latitude, longitude}; timestamp and duration are stored as given, in seconds.
     */
    private void activity(long timestamp, int type, double[] place, long duration) {
        CachedActivityEntry entry = new CachedActivityEntry();
        entry.setTimestamp(timestamp);
        entry.setType(type);
        entry.setLatitude(place[0]);
        entry.setLongitude(place[1]);
        entry.setDuration(duration);
        database().cachedActivityEntryDao().insertActivityEntry(entry);
    }

    /** Room refuses the main thread. */
    private static <T> T onIo(Callable<T> query) {
        // blockingGet holds the calling thread until the IO thread returns, and rethrows any error
        // the query raised.
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Runs the main looper with the clock moving on (the regions step waits 500 ms) until done. */
    private static void runUntil(String what, BooleanSupplier done) {
        // Up to 3000 rounds, each advancing fake time by 10 ms (30 s in all) and sleeping 5 ms of
        // real time so background threads can post their results.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // runUntil declares no checked exceptions, so an interrupt is turned into an
                // assertion failure.
                throw new AssertionError(e);
            }
        }
        assertTrue("Timed out waiting for " + what, done.getAsBoolean());
    }
}
