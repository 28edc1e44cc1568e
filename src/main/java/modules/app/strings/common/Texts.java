package modules.app.strings.common;

public class Texts {
    public static final Text syncCountTemplate = new Text("{0} numbers updated");

    public static class Text {
        private final String value;

        public Text(String value) {
            this.value = value;
        }

        public String get() { return value; }
    }
}
