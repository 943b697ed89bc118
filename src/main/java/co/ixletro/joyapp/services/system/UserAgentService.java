/*
 * Builds the user agent string by filling the agent_name_string resource template with the app
 * version and the commons_version resource, both read through the application singleton's
 * resources.
 */
package co.ixletro.joyapp.services.system;

import android.content.res.Resources;

import co.ixletro.di.CommonsComponent;
import co.ixletro.joyapp.JoyApplication;
import co.ixletro.joyapp.R;
import co.ixletro.services.system.IUserAgentService;

public class UserAgentService implements IUserAgentService {

    public UserAgentService(CommonsComponent commonsComponent) {
        commonsComponent.inject(this);
    }

    @Override
    public String getUserAgentString() {
        Resources applicationResources = JoyApplication.getInstance().getResources();
        // The app version is a fixed literal, not read from the installed package.
        String appVersion = "3.0.27";
        return applicationResources.getString(R.string.agent_name_string,
                appVersion,
                applicationResources.getString((R.string.commons_version)));
    }
}
