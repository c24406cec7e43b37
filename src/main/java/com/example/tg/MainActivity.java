package com.example.tg;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import lorsarix.m2D;
import lorsarix.m3D;

public class MainActivity extends AppCompatActivity {
    EditText et;
    Button btn;
    TextView tv;
    CheckBox chbx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        et=findViewById(R.id.editTextText);
        btn=findViewById(R.id.button);
        tv=findViewById(R.id.textView2);
        chbx=findViewById(R.id.checkBox);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing or mistyped numbers throw and land in the catch, which shows the generic
                // message. An unknown command is reported through a null result instead.
                try{
                    String sec=et.getText().toString();
                    if(sec.trim().equals(""))
                    {
                        tv.setTextColor(Color.RED);
                        tv.setText("Escriba algo...");
                    }else{
                        // split drops trailing empty strings, so a final newline after the last
                        // command does no harm.
                        String cadena[]=sec.split("\n");
                        if(chbx.isChecked())
                        {
                            m3D resultado3d=mtc3D(cadena);
                            // 3D rows are four %10.4f cells, 40 characters wide, against 30 for
                            // 2D, so the text is drawn smaller.
                            tv.setTextSize(22);
                            if(resultado3d==null){
                                tv.setTextColor(Color.RED);
                                tv.setText("Instrucci\u00f3n deconocida !!");
                            }else{
                                tv.setTextColor(Color.BLACK);
                                tv.setText(resultado3d.despliega("* Matriz 3D *"));
                            }
                        }else
                        {
                            m2D resultado2d=mtc(cadena);
                            tv.setTextSize(30);
                            if(resultado2d==null){
                                tv.setTextColor(Color.RED);
                                tv.setText("Instrucci\u00f3n deconocida !!");
                            }else{
                                tv.setTextColor(Color.BLACK);
                                tv.setText(resultado2d.despliega("* Matriz 2D *"));
                            }
                         }
                    }
                }catch (Exception e){
                    tv.setTextColor(Color.RED);
                    tv.setText("Hay algo incorrecto !");
                }

            }
        });

        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                et.setText("");
                tv.setText("Resultado");
                tv.setTextColor(Color.BLACK);
                // Returning true consumes the long press, so no regular click follows it.
                return true;
            }
        });

        btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Hasta luego !!", Toast.LENGTH_LONG).show();
                finish();
                // Returning true keeps the regular click, which would parse the input, from also
                // firing.
                return true;
            }
        });

        // With edge-to-edge enabled, content draws under the status and navigation bars. Padding
        // the root by their insets keeps the views clear of them. The insets are returned
        // unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }//Cierre de metodo  Oncreate

    /**
     * Builds the 2D composite with one command per line. Points are row vectors multiplied by the
     * matrix, so mtc = mtc * mtn applies earlier lines first. Returns null at the first unknown
     * command and drops whatever was already accumulated; a command missing its numbers throws
     * ArrayIndexOutOfBoundsException to the caller.
     */
    public m2D mtc(String t[]){
        m2D mtc=new m2D(),mtn=new m2D();
        for(String x:t){
            // This splits on single spaces, so doubled spaces leave empty tokens, and command
            // names are case-sensitive, unlike in mtc3D. A blank line between commands matches no
            // command and makes the whole result null.
            String tg[]=x.split(" ");
            System.out.println(tg[0]+"----");
            if(tg[0].trim().equals("t"))
            {//Operador t (traslacion)
                double tx=valorDouble(tg[1].trim()),
                        ty=valorDouble(tg[2].trim());
                System.out.println(tx+" "+ty);
                mtn.traslacion(tx,ty);
            }else if(tg[0].trim().equals("r"))
            {//Operador r (Rotacion)
                double teta=valorDouble(tg[1].trim());
                mtn.rotacion(teta);
            }else if(tg[0].trim().equals("e"))
            {//Operador e (Escalado)
                double sx=valorDouble(tg[1].trim()),
                        sy=valorDouble(tg[2].trim());
                mtn.escalacion(sx,sy);
            }else if(tg[0].trim().equals("rfx"))
            {//Operador rfx (Reflexion aplicada a la recta X)
                mtn.reflexionX();
            }else if(tg[0].trim().equals("rfy"))
            {//Operador rfy (Reflexion aplicada a la recta Y)
                mtn.reflexionY();
            }else if(tg[0].trim().equals("rf45"))
            {//Operador rf45 (Reflexion aplicada a 45 grados)
                mtn.reflexion45();
            }else if(tg[0].trim().equals("rf135"))
            {//Operador rf135 (Reflexion aplicada a 135 grados)
                mtn.reflexion135();
            }else
            {//En caso de no encontrar el comando
                return null;
            }
            // mtn is reused without a reset. That works only because every m2D setter overwrites
            // all nine cells, and because multiplica returns a new object, so later changes to mtn
            // never reach mtc.
            mtc=mtc.multiplica(mtn);//Multiplica matriz cambios con matriz nueva
            mtn.despliega(x);//mandamos a cada desplegar cada comando de prueba
          }//Fin del for
        return mtc;
    }//Fin del metodo mtc

    public m3D mtc3D(String[] t) {
        m3D mtc = new m3D();            // matriz acumuladora
        m3D mtn = new m3D();            // matriz temporal para cada transformación

        for (String x : t) {
            // dividir por espacios (por si vienen varios)
            String tg[] = x.trim().split("\\s+");
            String op = tg[0].trim().toLowerCase();   // ej: "ry"

            // inicializar mtn como identidad antes de configurar la nueva transformación
            mtn.identidad();
System.out.println(op+" ----");
            switch (op) {

                case "t": {
                    // t tx ty tz
                    double tx = valorDouble(tg[1].trim());
                    double ty = valorDouble(tg[2].trim());
                    double tz = valorDouble(tg[3].trim());
                    mtn.traslacion(tx, ty, tz);
                    System.out.println("traslacion "+tx+" "+ty+" "+tz);
                    break;
                }

                case "rx": {
                    // rotación alrededor de X: rx ang
                    double angx = valorDouble(tg[1].trim());
                    mtn.rotacionX(angx);
                    System.out.println("rotacion X "+angx);
                    break;
                }
                case "ry": {
                    // rotación alrededor de Y: ry ang
                    double angy = valorDouble(tg[1].trim());
                    mtn.rotacionY(angy);
                    System.out.println("rotacion Y "+angy);
                    break;
                }
                case "rz": {
                    // rotación alrededor de Z: rz ang
                    double angz = valorDouble(tg[1].trim());
                    mtn.rotacionZ(angz);
                    System.out.println("rotacion Z "+angz);
                    break;
                }

                case "e": {
                    // escalado: e sx sy sz
                    double sx = valorDouble(tg[1].trim());
                    double sy = valorDouble(tg[2].trim());
                    double sz = valorDouble(tg[3].trim());
                    mtn.escalacion(sx, sy, sz);
                    System.out.println("escalacion "+sx+" "+sy+" "+sz);
                    break;
                }

                case "rfxy": {
                    mtn.reflexionXY();
                    System.out.println("reflexion XY");
                    break;
                }
                case "rfxz": {
                    mtn.reflexionXZ();
                    System.out.println("reflexion XZ");
                    break;
                }

                case "rfyz": {
                    mtn.reflexionYZ();
                    System.out.println("reflexion YZ");
                    break;
                }

                default: {
                    System.out.println("Comando desconocido: " + op);
                    return null;
                }
            }

            // (opcional) puedes desplegar cada mtn para depuración
            mtn.despliega(x);

            // acumular: mtc = mtc * mtn  (aplica mtn sobre la figura después de mtc)
            mtc = mtc.multiplica(mtn);
        }

        return mtc;
    }

    /**
     * Accepts a plain number or one fraction, such as "3/4" = 0.75. "1/2/3" uses only the first
     * two parts (0.5), and "1/0" gives Infinity. Any parse failure throws NumberFormatException,
     * so a mistyped number is reported rather than applied.
     */
    public double valorDouble(String cadena){
        try{
            if(cadena.contains("/")){
               String valor[]=cadena.split("/");
               return Double.parseDouble(valor[0])/Double.parseDouble(valor[1]);
            }else
            {//No es tipo fraccion
                return Double.parseDouble(cadena);
            }
        }catch(Exception e){
            throw new NumberFormatException(cadena);
        }
    }

}//FIn de la clase
