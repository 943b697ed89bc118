/*
 * Decides whether the device is in the country of its SIM card. It compares the SIM's country code
 * with the country a public IP geolocation service reports for the current connection. IpInfoAPI
 * wraps a Retrofit client for that service, IpInfoService declares its single GET endpoint, and
 * IpInformationJSON receives the Jackson-mapped reply. isInHomeCountry defers the roaming check,
 * the blocking request and the comparison until its Observable is subscribed.
 */
package co.ixletro.joyapp.suggestions.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import co.ixletro.joyapp.logging.Log;
import co.ixletro.utils.StringUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;

/**
 * Provide helper methods that detect whether the user is currently
 * in their country of record (defined by their SIM card's country)
 */
public class HomeCountryDetector {
  private static final String TAG = HomeCountryDetector.class.getSimpleName();

  public static class IpInfoAPI {
    IpInfoService mIpInfoService;
    public IpInfoAPI() {
      // Each instance builds its own Retrofit client, and isInHomeCountry creates a new one on
      // every call, before any subscription.
      Retrofit retrofit = new Retrofit.Builder().baseUrl("http://ip-api.com").addConverterFactory(
          JacksonConverterFactory.create()).build();
      mIpInfoService = retrofit.create(IpInfoService.class);
    }

    public IpInfoService getApi() {
      return mIpInfoService;
    }
  }

  public interface IpInfoService {
    @GET("/json")
    Call<IpInformationJSON> getIpInformation();
  }

  /**
   * Fields the service sends beyond these are skipped instead of failing deserialization.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class IpInformationJSON {
    public String countryCode;
    public String country;

    public double lat;
    public double lon;

    public String city;
    public String status;
  }

  /**
   * If the TelephonyManager lookup throws, for example when getSystemService gives null and the
   * call on it fails, this falls back to the default locale's country.
   */
  public static final String getHomeCountryCode(Context context) {
    try {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return telephonyManager.getSimCountryIso();
    } catch (Exception ex) {
      Log.e(TAG, "Failed to use TelephonyManager to extract the country code. " +
          "Falling back to Locale");
      return Locale.getDefault().getCountry();
    }
  }

  // This is only true if the country of the current
  // IP address returned by the IP info API
  // and the country provided by the user's
  // SIM Card match
  public static Observable<Boolean> isInHomeCountry(final Context context) {
    final IpInfoAPI api = new IpInfoAPI();
    // fromCallable runs this body again on each subscription, on whatever scheduler the subscriber
    // chooses. execute() below blocks that thread until the reply arrives, so subscribers need a
    // background scheduler.
    return Observable.fromCallable(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        try {
          TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
          // If we are roaming, don't even bother testing
          if (telephonyManager.isNetworkRoaming()) {
            return false;
          }
          String currentCountryCode = null;
          // Hit the network API.
          Response<IpInformationJSON> info = api.getApi().getIpInformation().execute();
          // An unsuccessful HTTP response leaves the current code null, so the comparison below
          // runs with null on one side.
          if (info != null && info.isSuccessful()) {
            currentCountryCode = info.body().countryCode;
          }
          String homeCountryCode = getHomeCountryCode(context.getApplicationContext());
          if (StringUtils.safeCompareStringsIgnoreCase(homeCountryCode, currentCountryCode)) {
            return true;
          } else {
            return false;
          }
        } catch (IOException ex) {
          // Only IOException is mapped to false here. Any other exception thrown in the body
          // reaches subscribers through onError.
          Log.e(TAG, "Exception while checking home vs current country", ex);
          return false;
        }
      }
    });
  }
}
