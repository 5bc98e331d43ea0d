/*
 * Wraps an activity so a serializer sees extra user properties from a map layered over the
 * activity's own, while identity and time reads go straight to the wrapped activity. Property
 * lookups check the map first and fall back to the wrapped activity only when it is itself an
 * IlvUserPropertyHolder.
 */
package com.ibm.optx.cps.views.gantt.xml;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.property.IlvUserPropertyHolder;
import ilog.views.util.collections.IlvUnaryPredicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IlvActivityWrapper implements IlvActivity, IlvUserPropertyHolder {

    /**
     * Every identity and time getter delegates here, so those values always reflect the wrapped
     * activity at the moment of the call.
     */
    private final IlvActivity activity;
    /**
     * Overlay properties; may be null, in which case every property call falls through to the
     * wrapped activity.
     */
    private final Map<String, Object> properties;

    public IlvActivityWrapper(IlvActivity activity, Map<String, Object> properties) {
        this.activity = activity;
        this.properties = properties;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object getProperty(String name) {
        // Using containsKey rather than testing get for null means a key mapped to null shadows
        // the wrapped value: with a map holding "color" to null, the call returns null even if the
        // activity has its own color.
        if (properties != null && properties.containsKey(name)) {
            return properties.get(name);
        }
        // Reached only for names absent from the map; an activity that is not a property holder
        // yields null.
        if (activity instanceof IlvUserPropertyHolder) {
            IlvUserPropertyHolder holder = (IlvUserPropertyHolder) activity;
            return holder.getProperty(name);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isUserProperty(String name) {
        // A name in the map counts as a user property whatever its value, so the answer agrees
        // with the source getProperty picks.
        if (properties != null && properties.containsKey(name)) {
            return true;
        }
        if (activity instanceof IlvUserPropertyHolder) {
            IlvUserPropertyHolder holder = (IlvUserPropertyHolder) activity;
            return holder.isUserProperty(name);
        }
        return false;
    }

    @Override
    public Iterator<String> propertyNameIterator() {
        // Map names come first, then the wrapped activity's names; the list is not deduplicated,
        // so a name present in both sources appears twice.
        List<String> props = new ArrayList<String>();
        if (properties != null) {
            for (String name: properties.keySet()) {
                props.add(name);
            }
        }
        if (activity instanceof IlvUserPropertyHolder) {
            IlvUserPropertyHolder holder = (IlvUserPropertyHolder) activity;
            Iterator<String> it = holder.propertyNameIterator();
            while (it.hasNext()) {
                props.add(it.next());
            }
        }
        return props.iterator();
    }

    @Override
    public Object setProperty(String name, Object value) {
        throw new NotYetImplementedException("setProperty");
    }

    @Override
    public IlvUnaryPredicate<ActivityEvent> getChildEventFilter() {
        throw new NotYetImplementedException("getChildEventFilter");
    }

    @Override
    public Date getEndTime() {
        return activity.getEndTime();
    }

    @Override
    public String getID() {
        return activity.getID();
    }

    @Override
    public String getName() {
        return activity.getName();
    }

    @Override
    public Date getStartTime() {
        return activity.getStartTime();
    }

    @Override
    public IlvTimeInterval getTimeInterval() {
        return activity.getTimeInterval();
    }

    @Override
    public void processChildEvent(ActivityEvent event) {
        throw new NotYetImplementedException("processChildEvent");
    }

    @Override
    public void setEndTime(Date end) {
        throw new NotYetImplementedException("setEndTime");
    }

    @Override
    public void setGanttModelImpl(IlvGanttModel model) {
        throw new NotYetImplementedException("setGanttModelImpl");
    }

    @Override
    public void setID(String id) {
        throw new NotYetImplementedException("setID");
    }

    @Override
    public void setName(String name) {
        throw new NotYetImplementedException("setName");
    }

    @Override
    public void setStartTime(Date start) {
        throw new NotYetImplementedException("setStartTime");
    }

    @Override
    public void setTimeInterval(IlvTimeInterval interval) {
        throw new NotYetImplementedException("setTimeInterval");
    }

    @Override
    public void setTimeInterval(Date start, Date end) {
        throw new NotYetImplementedException("setTimeInterval");
    }

}
