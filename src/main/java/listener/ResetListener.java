package listener;

/**
 * Something that can go back to its first state, such as a list returning to its top and
 * reloading.
 */
public interface ResetListener {

    void onReset();

}
