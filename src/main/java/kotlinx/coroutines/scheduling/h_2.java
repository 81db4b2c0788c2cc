package kotlinx.coroutines.scheduling;

/**
 * The app's own task context interface (kept under this library-looking name by the build that
 * merged it): the kind of task, and a hook run when a task of it has paused.
 */
public interface h_2 {

    int getType();

    void pause();
}
