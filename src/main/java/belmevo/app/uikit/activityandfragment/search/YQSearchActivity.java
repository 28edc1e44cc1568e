package belmevo.app.uikit.activityandfragment.search;

public class YQSearchActivity extends androidx.appcompat.app.AppCompatActivity {
}
