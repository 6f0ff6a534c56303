/*
 * Mutable holder for a begin/end pair, two parallel sets of lead type with min and max values, and
 * an added lead time. It also holds two integer lists, a nested instance of the same class and a
 * list of nested DataGroupsBean entries. Each accessor only reads or writes its own field, so
 * nothing is validated, derived or kept in step between fields.
 */
package tlz.com.app.ericdress.models.item;

import java.util.List;

public class DelayPackageBean {
    /**
     * Times are kept as strings, and nothing here parses them or checks that BeginTime comes
     * before EndTime.
     */
    private String BeginTime;
    private String EndTime;
    private int LeadType;
    /**
     * Nothing checks that LeadTimeMin is at most LeadTimeMax, and unset int fields read as 0.
     */
    private int LeadTimeMin;
    private int LeadTimeMax;
    private int AddLeadTime;
    /**
     * Typed as this same class, so an instance can nest another and so on, until a null SPUIDs
     * ends the chain.
     */
    private DelayPackageBean SPUIDs;
    /**
     * Lists stay null until set, and the getters hand back the stored reference, so changes a
     * caller makes to a returned list show in this object.
     */
    private List<Integer> CategoryIds;
    private List<Integer> ID;
    /**
     * This second set mirrors LeadType, LeadTimeMin and LeadTimeMax but holds its own independent
     * values.
     */
    private int SecondLeadType;
    private int SecondLeadTimeMin;
    private int SecondLeadTimeMax;
    private List<DataGroupsBean> DataGroups;

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getLeadType() {
        return LeadType;
    }

    public void setLeadType(int LeadType) {
        this.LeadType = LeadType;
    }

    public int getLeadTimeMin() {
        return LeadTimeMin;
    }

    public void setLeadTimeMin(int LeadTimeMin) {
        this.LeadTimeMin = LeadTimeMin;
    }

    public int getLeadTimeMax() {
        return LeadTimeMax;
    }

    public void setLeadTimeMax(int LeadTimeMax) {
        this.LeadTimeMax = LeadTimeMax;
    }

    public int getAddLeadTime() {
        return AddLeadTime;
    }

    public void setAddLeadTime(int AddLeadTime) {
        this.AddLeadTime = AddLeadTime;
    }

    public DelayPackageBean getSPUIDs() {
        return SPUIDs;
    }

    public void setSPUIDs(DelayPackageBean SPUIDs) {
        this.SPUIDs = SPUIDs;
    }

    public List<Integer> getCategoryIds() {
        return CategoryIds;
    }

    public void setCategoryIds(List<Integer> CategoryIds) {
        this.CategoryIds = CategoryIds;
    }

    public List<Integer> getID() {
        return ID;
    }

    public void setID(List<Integer> ID) {
        this.ID = ID;
    }

    public int getSecondLeadType() {
        return SecondLeadType;
    }

    public void setSecondLeadType(int secondLeadType) {
        SecondLeadType = secondLeadType;
    }

    public int getSecondLeadTimeMin() {
        return SecondLeadTimeMin;
    }

    public void setSecondLeadTimeMin(int secondLeadTimeMin) {
        SecondLeadTimeMin = secondLeadTimeMin;
    }

    public int getSecondLeadTimeMax() {
        return SecondLeadTimeMax;
    }

    public void setSecondLeadTimeMax(int secondLeadTimeMax) {
        SecondLeadTimeMax = secondLeadTimeMax;
    }

    public List<DataGroupsBean> getDataGroups() {
        return DataGroups;
    }

    public void setDataGroups(List<DataGroupsBean> dataGroups) {
        DataGroups = dataGroups;
    }

    /**
     * Static nested class, so entries can be created without an outer instance. Each holds an
     * OldMin/OldMax pair beside a LeadTimeMin/LeadTimeMax pair, with no range checks.
     */
    public static class DataGroupsBean {
        private int OldMin;
        private int OldMax;
        private int LeadTimeMin;
        private int LeadTimeMax;

        public int getOldMin() {
            return OldMin;
        }

        public void setOldMin(int OldMin) {
            this.OldMin = OldMin;
        }

        public int getOldMax() {
            return OldMax;
        }

        public void setOldMax(int OldMax) {
            this.OldMax = OldMax;
        }

        public int getLeadTimeMin() {
            return LeadTimeMin;
        }

        public void setLeadTimeMin(int LeadTimeMin) {
            this.LeadTimeMin = LeadTimeMin;
        }

        public int getLeadTimeMax() {
            return LeadTimeMax;
        }

        public void setLeadTimeMax(int LeadTimeMax) {
            this.LeadTimeMax = LeadTimeMax;
        }
    }
}
