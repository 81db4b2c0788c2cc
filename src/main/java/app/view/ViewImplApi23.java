package app.view;

/**
 * API 23 and later; ViewCompat's calls behave as on API 22.
 */
public class ViewImplApi23 extends ViewImplApi22 {
}
