package cyralia.com.vna.livewallpaper4k;

/**
 * The detail screen of the tab that FragmentAdapter places as FragmentFour: the same as SelectOneActivity.
 */
public class SelectFourActivity extends SelectOneActivity {
}
