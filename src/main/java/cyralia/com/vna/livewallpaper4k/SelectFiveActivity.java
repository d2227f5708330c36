package cyralia.com.vna.livewallpaper4k;

/**
 * The detail screen of the tab that FragmentAdapter places as FragmentFive: the same as SelectOneActivity.
 */
public class SelectFiveActivity extends SelectOneActivity {
}
