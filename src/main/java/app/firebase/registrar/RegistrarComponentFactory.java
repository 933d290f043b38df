/*
 * Serves as one Firebase ComponentFactory for many components: each instance fixes a factoryId at
 * construction, and create() hands the container to the static registrar method chosen by that id.
 * Every call on a given instance takes the same branch, and the result is returned unchanged.
 */
package app.firebase.registrar;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    // Selects which registrar factory create() dispatches to.
    public final int factoryId;

    public RegistrarComponentFactory(int i) {
        // The id is stored unchecked; an out-of-range id is not rejected here.
        this.factoryId = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Ids 0 to 10 map to fixed branches; any other value, including a negative one, falls
        // through to the default branch, FirebaseSessionsRegistrar.a.
        switch (this.factoryId) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                return TransportRegistrar.c(componentContainer);
            case 2:
                return TransportRegistrar.b(componentContainer);
            case 3:
                return TransportRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.g(componentContainer);
            case 5:
                return ExecutorsRegistrar.e(componentContainer);
            case 6:
                return ExecutorsRegistrar.a(componentContainer);
            case 7:
                return ExecutorsRegistrar.d(componentContainer);
            case 8:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 9:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 10:
                return FirebaseSessionsRegistrar.b(componentContainer);
            default:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }
}
