/*
 * Holds a server reply about one user as plain mutable beans. The outer envelope carries a numeric
 * code, a success flag, loosely typed error and message values, a tick count and a DataBean
 * payload. That payload in turn nests the account record (UserInfoBean) and the profile record
 * (UserInfoExtendBean). A caller reads it top-down, getData() then getUserInfo() or
 * getUserInfoExtend(), checking each step for null because no constructor fills any reference
 * field. No method validates or converts anything: each setter stores its argument as given and
 * each getter returns it unchanged.
 */
package tlz.com.app.ericdress.models.ResultModel;

public class UserInfoResultModel {

    /**
     * Code and Success are separate fields and nothing here ties them together, so a caller must
     * decide which one to trust; when unset they read as 0 and false.
     */
    private int Code;
    private boolean Success;
    /**
     * Error and Message are typed Object, so whatever a deserializer or caller puts there (a
     * string, a map, a number or null) comes back as is and must be checked with instanceof before
     * use.
     */
    private Object Error;
    private Object Message;
    private DataBean Data;
    /**
     * A long, so tick values beyond the int range fit; it stays 0 if never set.
     */
    private long ResponseTicks;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getError() {
        return Error;
    }

    public void setError(Object Error) {
        this.Error = Error;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public long getResponseTicks() {
        return ResponseTicks;
    }

    public void setResponseTicks(long ResponseTicks) {
        this.ResponseTicks = ResponseTicks;
    }

    /**
     * Static, so it can be created without an enclosing UserInfoResultModel instance; the two
     * record classes inside it are static in the same way.
     */
    public static class DataBean {

        /**
         * resultTime is kept as raw text and nothing here parses it, so any date arithmetic needs
         * the caller to parse it first.
         */
        private String resultTime;
        private UserInfoBean userInfo;
        private UserInfoExtendBean userInfoExtend;

        public String getResultTime() {
            return resultTime;
        }

        public void setResultTime(String resultTime) {
            this.resultTime = resultTime;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfoExtendBean getUserInfoExtend() {
            return userInfoExtend;
        }

        public void setUserInfoExtend(UserInfoExtendBean userInfoExtend) {
            this.userInfoExtend = userInfoExtend;
        }

        public static class UserInfoBean {

            /**
             * ID is an int that defaults to 0, while _id below is a separate String key; the two
             * are independent and neither setter touches the other.
             */
            private int ID;
            private String Email;
            private String Password;
            /**
             * RegDate and LastLoginDate are plain strings with no format enforced here.
             */
            private String RegDate;
            private String RegIP;
            /**
             * RegType, CultureID, UserLevel, Platform and Status are bare int codes; this class
             * has no constants or range checks, so any value is accepted, including 0 when the
             * field is unset.
             */
            private int RegType;
            private String LastLoginDate;
            private String LastLoginIP;
            private int CultureID;
            private int UserLevel;
            private int Platform;
            private int Status;
            private String _id;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String Password) {
                this.Password = Password;
            }

            public String getRegDate() {
                return RegDate;
            }

            public void setRegDate(String RegDate) {
                this.RegDate = RegDate;
            }

            public String getRegIP() {
                return RegIP;
            }

            public void setRegIP(String RegIP) {
                this.RegIP = RegIP;
            }

            public int getRegType() {
                return RegType;
            }

            public void setRegType(int RegType) {
                this.RegType = RegType;
            }

            public String getLastLoginDate() {
                return LastLoginDate;
            }

            public void setLastLoginDate(String LastLoginDate) {
                this.LastLoginDate = LastLoginDate;
            }

            public String getLastLoginIP() {
                return LastLoginIP;
            }

            public void setLastLoginIP(String LastLoginIP) {
                this.LastLoginIP = LastLoginIP;
            }

            public int getCultureID() {
                return CultureID;
            }

            public void setCultureID(int CultureID) {
                this.CultureID = CultureID;
            }

            public int getUserLevel() {
                return UserLevel;
            }

            public void setUserLevel(int UserLevel) {
                this.UserLevel = UserLevel;
            }

            public int getPlatform() {
                return Platform;
            }

            public void setPlatform(int Platform) {
                this.Platform = Platform;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * The accessor names keep the leading underscore (get_id/set_id), so bean-style
             * property lookup sees the property as _id.
             */
            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }

        public static class UserInfoExtendBean {

            /**
             * IsAuthMessage is an int even though its name reads like a flag, and its getter is
             * getIsAuthMessage rather than an is-prefixed boolean accessor, so callers compare it
             * numerically.
             */
            private int IsAuthMessage;

            /**
             * ID and UserID are stored separately, and nothing here checks UserID against
             * UserInfoBean.getID().
             */
            private int ID;
            private int UserID;
            private String FirstName;
            private String LastName;
            private int Sex;
            private int JobType;
            private String BirthDay;
            /**
             * Height and Weight are doubles while Bust, Waist and Hip are ints, so only the first
             * two can hold fractional values. Each measurement is paired with its own unit string
             * and no conversion happens here, so a caller comparing values must read both fields.
             */
            private double Height;
            private String HeightUnit;
            private double Weight;
            private String WeightUnit;
            private int Bust;
            private String BustUnit;
            private String DailySize;
            private String HeadImage;
            private String InviteCode;
            private int Waist;
            private String WaistUnit;
            private int Hip;
            private String HipUnit;

            public int getIsAuthMessage() {
                return IsAuthMessage;
            }

            /**
             * Setters in this class mix the this.X = X form with the bare X = x form. Both assign
             * the field, because the lowercase parameter name does not shadow the capitalised
             * field.
             */
            public void setIsAuthMessage(int isAuthMessage) {
                IsAuthMessage = isAuthMessage;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getFirstName() {
                return FirstName;
            }

            public void setFirstName(String FirstName) {
                this.FirstName = FirstName;
            }

            public String getLastName() {
                return LastName;
            }

            public void setLastName(String LastName) {
                this.LastName = LastName;
            }

            public int getSex() {
                return Sex;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public int getJobType() {
                return JobType;
            }

            public void setJobType(int JobType) {
                this.JobType = JobType;
            }

            public String getBirthDay() {
                return BirthDay;
            }

            public void setBirthDay(String BirthDay) {
                this.BirthDay = BirthDay;
            }

            public double getHeight() {
                return Height;
            }

            public void setHeight(double Height) {
                this.Height = Height;
            }

            public String getHeightUnit() {
                return HeightUnit;
            }

            public void setHeightUnit(String HeightUnit) {
                this.HeightUnit = HeightUnit;
            }

            public double getWeight() {
                return Weight;
            }

            public void setWeight(double Weight) {
                this.Weight = Weight;
            }

            public String getWeightUnit() {
                return WeightUnit;
            }

            public void setWeightUnit(String WeightUnit) {
                this.WeightUnit = WeightUnit;
            }

            public int getBust() {
                return Bust;
            }

            public void setBust(int Bust) {
                this.Bust = Bust;
            }

            public String getBustUnit() {
                return BustUnit;
            }

            public void setBustUnit(String BustUnit) {
                this.BustUnit = BustUnit;
            }

            public String getDailySize() {
                return DailySize;
            }

            public void setDailySize(String DailySize) {
                this.DailySize = DailySize;
            }

            public String getHeadImage() {
                return HeadImage;
            }

            public void setHeadImage(String HeadImage) {
                this.HeadImage = HeadImage;
            }

            public int getWaist() {
                return Waist;
            }

            public void setWaist(int waist) {
                Waist = waist;
            }

            public String getWaistUnit() {
                return WaistUnit;
            }

            public void setWaistUnit(String waistUnit) {
                WaistUnit = waistUnit;
            }

            public int getHip() {
                return Hip;
            }

            public void setHip(int hip) {
                Hip = hip;
            }

            public String getHipUnit() {
                return HipUnit;
            }

            public void setHipUnit(String hipUnit) {
                HipUnit = hipUnit;
            }

            public String getInviteCode() {
                return InviteCode;
            }

            public void setInviteCode(String inviteCode) {
                InviteCode = inviteCode;
            }
        }
    }
}
