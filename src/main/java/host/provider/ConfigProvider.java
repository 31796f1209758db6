package host.provider;

import com.zalreto.activity.init.AppConfig;
import rx.Observable;

/**
 * The host's app config: single texts by key, and the init config from the server.
 */
public interface ConfigProvider
{
    String getString(String key);

    Observable<AppConfig> loadConfig();
}
