/*
 * Loads currency formatting settings from the bundled asset currency/currency_config.xml into
 * CurrencyConfigManager each time the use case runs. process delegates to markStart, which walks
 * the XML with a pull parser. It fills one default model from the default_rate and default_format
 * tags and one model for each item element, then stores the list and the default in the manager.
 * If parsing yields no items or no default model, or if anything throws, the hard-coded models
 * from checkSlowJob and reportElapsed are stored instead, so the manager receives a list and a
 * default on every run.
 */
package com.selritix.jollychic.base.currency;

import android.support.annotation.NonNull;
import android.util.Xml;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.base.logic.model.CurrencyConfigModel;
import com.selritix.jollychic.base.manager.currency.CurrencyConfigManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.ll.lib.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析原币种配置文件
 *
 */
public class CurrencyConfigParser extends IntegerUseCase {

    /**
     * Always returns 0, which IntegerUseCase treats as success; failures inside markStart are
     * handled there and never change the return value.
     */
    @Override
    protected Integer process(UseCase.Request2 request) 
    {
        markStart();
        
        return 0;
    }
    
    private void markStart()
    {
        XmlPullParser parser = Xml.newPullParser();
        
        try {
            // Opening the asset throws if the file is absent, which sends control to the catch
            // block and installs the fallbacks.
            InputStream inputStream = ToolApp.getAppContext().getAssets().open("currency/currency_config.xml");
            List<CurrencyConfigModel> mCurrencyList = new ArrayList<>();
            // Holds the item currently being filled; child tags are parsed into an item only after
            // some item start tag has set this.
            CurrencyConfigModel currencyConfigModel = null;
            CurrencyConfigModel defaultCurrencyConfigModel = null;

            parser.setInput(inputStream, "utf-8");
            // setInput leaves the parser on START_DOCUMENT, so the first loop pass creates the
            // default model before any tag is read.
            int eventType = parser.getEventType();
            boolean done = false;

            while (eventType != XmlPullParser.END_DOCUMENT && !done) {
                String name;

                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    defaultCurrencyConfigModel = new CurrencyConfigModel();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();

                    // Default tags are checked on every start tag regardless of nesting, so
                    // default_rate or default_format inside an item still update the default
                    // model.
                    parseDefaultField(name, parser, defaultCurrencyConfigModel);
                    // An item start tag replaces the current model with a fresh one; other tags
                    // reach parseItemField only once an item has begun, so tags before the first
                    // item are not parsed there.
                    if (name.equalsIgnoreCase("item")) {
                        currencyConfigModel = new CurrencyConfigModel();
                    } else if (currencyConfigModel != null) {
                        parseItemField(name, parser, currencyConfigModel);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // Each item is appended on its end tag, so a file with two items gives two
                    // list entries; done becomes true only if an item end tag comes before any
                    // item start tag.
                    if (name.equalsIgnoreCase("item") && currencyConfigModel != null) {
                        mCurrencyList.add(currencyConfigModel);
                    } else if (name.equalsIgnoreCase("item")) {
                        done = true;
                    }
                    break;
                default:
                    break;
                }
                // nextText leaves the parser on the field's end tag, so next moves past it and
                // field end tags never reach the END_TAG case.
                eventType = parser.next();
            }

            // An empty item list is swapped for the six-entry fallback list; the default model is
            // normally non-null because START_DOCUMENT created it.
            CurrencyConfigManager.getInstance().setConfigModelList(ListUtils.isEmpty(mCurrencyList)? checkSlowJob() : mCurrencyList);
            CurrencyConfigManager.getInstance().setDefaultConfigModel(defaultCurrencyConfigModel == null? reportElapsed() : defaultCurrencyConfigModel);
        } catch (Exception e) {
            // Any exception, such as a missing asset, malformed XML or a non-numeric value
            // rejected by Double.valueOf, discards everything parsed so far and stores both
            // fallbacks.
            ToolException.printStackTrace(CurrencyConfigParser.class, e);
            CurrencyConfigManager.getInstance().setConfigModelList(checkSlowJob());
            CurrencyConfigManager.getInstance().setDefaultConfigModel(reportElapsed());
            Logger.log("ParserCurrencyConfig --> 解析货币XML配置文件失败");
        }
    }
    
    private void parseDefaultField(String paramName, XmlPullParser parser,
        CurrencyConfigModel currencyConfigModel) throws IOException, XmlPullParserException 
    {
        // default_rate is parsed as a double and stored through setPreciseDigits; both tags read
        // the element text with nextText.
        if (paramName.equalsIgnoreCase("default_rate")) {
            currencyConfigModel.setPreciseDigits(Double.valueOf(parser.nextText()));
        } else if (paramName.equalsIgnoreCase("default_format")) {
            currencyConfigModel.setFormatStr(parser.nextText());
        }
    }
    
    private void parseItemField(String paramName, XmlPullParser parser,
        CurrencyConfigModel currencyConfigModel)throws IOException, XmlPullParserException 
    {
        if (currencyConfigModel == null) {
            return;
        }
        
        // Unknown tag names are ignored; precise_digits must be numeric, or Double.valueOf throws
        // and aborts the whole parse through markStart's catch.
        if (paramName.equalsIgnoreCase("currency")) {
            currencyConfigModel.setCurrency(parser.nextText());
        } else if (paramName.equalsIgnoreCase("precise_digits")) {
            currencyConfigModel.setPreciseDigits(Double.valueOf(parser.nextText()));
        } else if (paramName.equalsIgnoreCase("format")) {
            currencyConfigModel.setFormatStr(parser.nextText());
        } else if (paramName.equalsIgnoreCase("replace")) {
            currencyConfigModel.setReplaceStr(parser.nextText());
        }
    }
    
    @NonNull
    private CurrencyConfigModel reportElapsed()
    {
        // Fallback default model with format ".##" and precise digits 0.01, used when parsing
        // fails or produces no default.
        CurrencyConfigModel currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setFormatStr(".##");
        currencyConfigModel.setPreciseDigits(0.01d);

        return currencyConfigModel;
    }
    
    @NonNull
    private List<CurrencyConfigModel> checkSlowJob()
    {
        // Fallback list of six models without currency codes, in fixed order: 1000 with ",###" and
        // replace ".", then 1000 and 10000 with "#############.##", then three models at 1 with
        // ",###", the last two replacing with " " and ".".
        List<CurrencyConfigModel> modelList = new ArrayList<>();
        CurrencyConfigModel currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setPreciseDigits(1000d);
        currencyConfigModel.setFormatStr(",###");
        currencyConfigModel.setReplaceStr(".");
        modelList.add(currencyConfigModel);

        currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setPreciseDigits(1000d);
        currencyConfigModel.setFormatStr("#############.##");
        modelList.add(currencyConfigModel);

        currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setPreciseDigits(10000d);
        currencyConfigModel.setFormatStr("#############.##");
        modelList.add(currencyConfigModel);

        currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setPreciseDigits(1d);
        currencyConfigModel.setFormatStr(",###");
        modelList.add(currencyConfigModel);

        currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setPreciseDigits(1d);
        currencyConfigModel.setFormatStr(",###");
        currencyConfigModel.setReplaceStr(" ");
        modelList.add(currencyConfigModel);

        currencyConfigModel = new CurrencyConfigModel();
        currencyConfigModel.setPreciseDigits(1d);
        currencyConfigModel.setFormatStr(",###");
        currencyConfigModel.setReplaceStr(".");
        modelList.add(currencyConfigModel);

        return modelList;
    }
}
