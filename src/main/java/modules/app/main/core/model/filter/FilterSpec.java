/*
 * Holds the home list filter as Gson reads it; every field is a boxed Integer, so an absent value
 * stays null and callers must check before unboxing.
 */
package modules.app.main.core.model.filter;

/**
 * 首页过滤条件(Gson): type 1未读, 2一天内未读, 3三天内未读, 4高级(标签/状态/运输商)
 */
public class FilterSpec {
    private Integer type;
    private Integer tagType;
    private Integer packageState;
    private Integer carrier;

    public Integer getType() { return type; }

    /**
     * Takes a primitive int, so this setter can never clear type back to null.
     */
    public void setType(int type) { this.type = type; }

    public Integer getTagType() { return tagType; }

    public Integer getPackageState() { return packageState; }

    public void setPackageState(Integer packageState) { this.packageState = packageState; }

    public Integer getCarrier() { return carrier; }
}
