// info of phone.php?app=examination&act=info (ApiService.getPhysicalInfo)
package com.android.bsch.lhproject.model;

import java.util.List;

/**
 * Read-only result of one examination. It holds vehicle and owner identity, ambient conditions,
 * test equipment details, nested objects for level, exhaust readings and limits, and two lists of
 * picture parameters. Unlike Commodity or IllegalDetails, it does not implement Serializable, so
 * Java serialization cannot write it as is.
 */
public class ExaminationDetails {
    private String model;
    private String engine_mode;
    private String licence;
    private String username;
    private String modify_time;
    /**
     * Ambient readings stay raw strings. Callers must parse them before comparing, and an empty or
     * null value will not parse as a number.
     */
    private String temperature;
    private String atmos;
    private String humidity;
    private String test_basis;
    private String detector_code;
    private String detector_model;
    private String unit_code;
    private String unit_facturer;
    private String operator;
    /**
     * This nested object and the ones below it are null whenever they are absent, so callers must
     * check before reading their members.
     */
    private Level level;
    private ExhaustGas exhaustgas;
    private ExhaustQasCom exhaust_gas_com;
    private String state;
    private Firstexhaustgas first_exhaust_gas;
    private Limitvalues limit_values;
    /**
     * The current and previous picture lists share the Picparams type. Either may be null rather
     * than empty.
     */
    private List<Picparams> endoscope_pic;
    private List<Picparams> prev_endoscope_pic;
    public String getModel() { return model; }
    public String getEngine_mode() { return engine_mode; }
    public String getLicence() { return licence; }
    public String getUsername() { return username; }
    public String getModify_time() { return modify_time; }
    public String getTemperature() { return temperature; }
    public String getAtmos() { return atmos; }
    public String getHumidity() { return humidity; }
    public String getTest_basis() { return test_basis; }
    public String getDetector_code() { return detector_code; }
    public String getDetector_model() { return detector_model; }
    public String getUnit_code() { return unit_code; }
    public String getUnit_facturer() { return unit_facturer; }
    public String getOperator() { return operator; }
    public Level getLevel() { return level; }
    public ExhaustGas getExhaustgas() { return exhaustgas; }
    public ExhaustQasCom getExhaust_gas_com() { return exhaust_gas_com; }
    public String getState() { return state; }
    public Firstexhaustgas getFirst_exhaust_gas() { return first_exhaust_gas; }
    public Limitvalues getLimit_values() { return limit_values; }
    public List<Picparams> getEndoscope_pic() { return endoscope_pic; }
    public List<Picparams> getPrev_endoscope_pic() { return prev_endoscope_pic; }
}
