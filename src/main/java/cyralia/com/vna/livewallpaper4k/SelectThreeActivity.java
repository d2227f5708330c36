package cyralia.com.vna.livewallpaper4k;

/**
 * The detail screen of the tab that FragmentAdapter places as FragmentThree: the same as SelectOneActivity.
 */
public class SelectThreeActivity extends SelectOneActivity {
}
