/*
 * Declares a singleton-scoped graph for the index side that combines app context, index and LastFM
 * bindings. It also offers a FACTORY that turns a Context into a built component.
 */
package org.talsario.music.index;

import android.content.Context;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextComponent;
import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.index.provider.LastFMHelper;
import org.talsario.music.lastfm.LastFMComponent;

import rx.functions.Func1;

@Singleton
@Component
(
        modules = {
                AppContextModule.class,
                IndexModule.class,
        }
)
public interface IndexComponent extends AppContextComponent, LastFMComponent {

    // Every call builds a new component, so singletons such as the index database are shared per
    // component, not per process. Only the app context module is supplied here, and the other
    // modules take their defaults.
    static Func1<Context, IndexComponent> FACTORY = new Func1<Context, IndexComponent>() {
        @Override
        public IndexComponent call(Context context) {
            return DaggerIndexComponent.builder()
                    .appContextModule(new AppContextModule(context))
                    .build();
        }
    };

    IndexDatabase indexDatabase();

    @Named("IndexProviderAuthority")
    String indexProviderAuthority();

    LastFMHelper lastFMHelper();
}
