/*
 * Gson-mapped settings-choice data: a status, a list of localizations, a list of countries and a
 * Timezones object that groups time zones by region. The service loads it through
 * getPreferenceValues, whose full URL comes from the caller. The nested static classes mirror the
 * JSON shapes: Localizations and Countries are list items, Timezones has one list per region key,
 * and TimeZoneValue is the item inside each region list. Fields stay null when their keys are
 * missing, and the accessors only read and write them.
 */
package com.privotia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingPreference {
    @SerializedName("status")
    private String status;

    @SerializedName("localizations")
    private List<Localizations> localizations;

    @SerializedName("countries")
    private List<Countries> countries;

    /**
     * Timezones is a single JSON object rather than an array; its keys are region names, and each
     * key maps to its own field.
     */
    @SerializedName("timezones")
    private Timezones timezones;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Localizations> getLocalizations() {
        return localizations;
    }

    public void setLocalizations(List<Localizations> localizations) {
        this.localizations = localizations;
    }

    public List<Countries> getCountries() {
        return countries;
    }

    public void setCountries(List<Countries> countries) {
        this.countries = countries;
    }

    public Timezones getTimezones() {
        return timezones;
    }

    public void setTimezones(Timezones timezones) {
        this.timezones = timezones;
    }

    /**
     * One language entry; id is a primitive int, so a missing "id" key leaves it 0, while the
     * String fields stay null.
     */
    public static class Localizations {
        @SerializedName("language")
        private String language;
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private int id;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One country entry: a code string and a name string, neither of them checked or normalized.
     */
    public static class Countries {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Timezones {
        @SerializedName("Pacific")
        private List<TimeZoneValue> Pacific;
        @SerializedName("Indian")
        private List<TimeZoneValue> Indian;
        @SerializedName("Europe")
        private List<TimeZoneValue> Europe;
        @SerializedName("Australia")
        private List<TimeZoneValue> Australia;
        @SerializedName("Atlantic")
        private List<TimeZoneValue> Atlantic;
        @SerializedName("Asia")
        private List<TimeZoneValue> Asia;
        @SerializedName("Arctic")
        private List<TimeZoneValue> Arctic;
        @SerializedName("Antarctica")
        private List<TimeZoneValue> Antarctica;
        @SerializedName("America")
        private List<TimeZoneValue> America;
        @SerializedName("Africa")
        private List<TimeZoneValue> Africa;
        @SerializedName("UTC")
        private List<TimeZoneValue> UTC;

        public List<TimeZoneValue> getPacific() {
            return Pacific;
        }

        public void setPacific(List<TimeZoneValue> pacific) {
            Pacific = pacific;
        }

        public List<TimeZoneValue> getIndian() {
            return Indian;
        }

        public void setIndian(List<TimeZoneValue> indian) {
            Indian = indian;
        }

        public List<TimeZoneValue> getEurope() {
            return Europe;
        }

        public void setEurope(List<TimeZoneValue> europe) {
            Europe = europe;
        }

        public List<TimeZoneValue> getAustralia() {
            return Australia;
        }

        public void setAustralia(List<TimeZoneValue> australia) {
            Australia = australia;
        }

        public List<TimeZoneValue> getAtlantic() {
            return Atlantic;
        }

        public void setAtlantic(List<TimeZoneValue> atlantic) {
            Atlantic = atlantic;
        }

        public List<TimeZoneValue> getAsia() {
            return Asia;
        }

        public void setAsia(List<TimeZoneValue> asia) {
            Asia = asia;
        }

        public List<TimeZoneValue> getArctic() {
            return Arctic;
        }

        public void setArctic(List<TimeZoneValue> arctic) {
            Arctic = arctic;
        }

        public List<TimeZoneValue> getAntarctica() {
            return Antarctica;
        }

        public void setAntarctica(List<TimeZoneValue> antarctica) {
            Antarctica = antarctica;
        }

        public List<TimeZoneValue> getAmerica() {
            return America;
        }

        public void setAmerica(List<TimeZoneValue> america) {
            America = america;
        }

        public List<TimeZoneValue> getAfrica() {
            return Africa;
        }

        public void setAfrica(List<TimeZoneValue> africa) {
            Africa = africa;
        }

        public List<TimeZoneValue> getUTC() {
            return UTC;
        }

        /**
         * The parameter shadows the field here, so this.UTC is required; without it the parameter
         * would be assigned to itself and the field would stay unchanged.
         */
        public void setUTC(List<TimeZoneValue> UTC) {
            this.UTC = UTC;
        }
    }

    /**
     * One time-zone item inside a region list, holding the value and text strings exactly as the
     * JSON gives them.
     */
    public static class TimeZoneValue {
        @SerializedName("value")
        private String value;
        @SerializedName("text")
        private String text;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
