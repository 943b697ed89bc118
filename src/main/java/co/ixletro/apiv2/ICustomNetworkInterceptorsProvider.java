/*
 * Declares one method that returns a list of OkHttp interceptors.
 */
package co.ixletro.apiv2;

import java.util.List;

import okhttp3.Interceptor;

public interface ICustomNetworkInterceptorsProvider {
    List<Interceptor> getInterceptors();
}
