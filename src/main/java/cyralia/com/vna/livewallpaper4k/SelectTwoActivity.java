package cyralia.com.vna.livewallpaper4k;

/**
 * The detail screen of the tab that FragmentAdapter places as FragmentTwo: the same as SelectOneActivity.
 */
public class SelectTwoActivity extends SelectOneActivity {
}
