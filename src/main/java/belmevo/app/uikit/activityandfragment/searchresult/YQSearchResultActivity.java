package belmevo.app.uikit.activityandfragment.searchresult;

public class YQSearchResultActivity extends androidx.appcompat.app.AppCompatActivity {
}
