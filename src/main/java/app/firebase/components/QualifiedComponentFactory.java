/*
 * Firebase ComponentFactory that carries two untyped arguments and an id. create() casts the
 * arguments to the types the chosen factory needs and passes them along with the container.
 */
package app.firebase.components;

import com.google.firebase.appcheck.playintegrity.FirebaseAppCheckPlayIntegrityRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class QualifiedComponentFactory implements ComponentFactory {
    // Selects which factory create() dispatches to.
    public final int factoryId;
    /**
     * Its type depends on factoryId: Qualified for id 0, String for 1 and for any other id.
     */
    public final Object firstArg;
    public final Object secondArg;

    public QualifiedComponentFactory(Object first, Object second, int id) {
        this.factoryId = id;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // A wrongly typed argument fails only here, as a ClassCastException, not when the object
        // is built; ids other than 0 and 1 use the default branch.
        switch (this.factoryId) {
            case 0:
                return FirebaseAppCheckPlayIntegrityRegistrar.a((Qualified) this.firstArg, (Qualified) this.secondArg, componentContainer);
            case 1:
                return ComponentMonitor.a((String) this.firstArg, (Component) this.secondArg, componentContainer);
            default:
                return LibraryVersionComponent.a((String) this.firstArg, (LibraryVersionComponent.VersionExtractor) this.secondArg, componentContainer);
        }
    }
}
