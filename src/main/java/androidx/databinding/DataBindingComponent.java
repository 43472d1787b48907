package androidx.databinding;

/**
 * The binding adapters' component; the layouts use no adapter that needs one, so it has no
 * members. (The data binding compiler writes this class in a Gradle build.)
 */
public interface DataBindingComponent {
}
